/*
 * Makes the support-library FavoriteDynamicFragment injectable by Dagger Android: a FragmentKey
 * map entry resolves to the builder of a per-fragment FeatureScope subcomponent that injects the
 * fragment.
 */
package com.bravono.di.module;

import android.support.v4.app.Fragment;

import com.bravono.di.scope.FeatureScope;
import com.bravono.mvp.fragment.FavoriteDynamicFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FavoriteDynamicFragmentModule.FavoriteDynamicFragmentSubcomponent.class)
public abstract class FavoriteDynamicFragmentModule {
    private FavoriteDynamicFragmentModule() {
    }

    /**
     * The key is the fragment class; the support-fragment dispatcher looks up this builder by the
     * runtime class of the fragment being injected.
     */
    @Binds
    @IntoMap
    @FragmentKey(FavoriteDynamicFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindFavoriteDynamicFragment(
            FavoriteDynamicFragmentSubcomponent.FavoriteDynamicFragmentSubcomponentBuilder builder);


    @FeatureScope
    @Subcomponent
    public interface FavoriteDynamicFragmentSubcomponent extends AndroidInjector<FavoriteDynamicFragment> {
        @Subcomponent.Builder
        abstract class FavoriteDynamicFragmentSubcomponentBuilder extends AndroidInjector.Builder<FavoriteDynamicFragment> {
        }
    }
}
