/*
 * Lets Dagger Android inject the support-library DiscoverFragment: a FragmentKey map entry
 * resolves to a builder for a subcomponent that performs the field injection.
 */
package com.bravono.di.module;

import android.support.v4.app.Fragment;

import com.bravono.di.scope.FeatureScope;
import com.bravono.mvp.fragment.DiscoverFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DiscoverFragmentModule.DiscoverFragmentSubcomponent.class)
public abstract class DiscoverFragmentModule {
    private DiscoverFragmentModule() {
    }

    @Binds
    @IntoMap
    @FragmentKey(DiscoverFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindDiscoverFragment(
            DiscoverFragmentSubcomponent.DiscoverFragmentSubcomponentBuilder builder);


    /**
     * Each DiscoverFragment injection builds its own FeatureScope subcomponent, so scoped
     * instances are not shared across fragments.
     */
    @FeatureScope
    @Subcomponent
    public interface DiscoverFragmentSubcomponent extends AndroidInjector<DiscoverFragment> {
        @Subcomponent.Builder
        abstract class DiscoverFragmentSubcomponentBuilder extends AndroidInjector.Builder<DiscoverFragment> {
        }
    }
}
