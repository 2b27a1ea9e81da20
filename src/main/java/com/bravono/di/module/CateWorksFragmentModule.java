/*
 * Lets Dagger Android inject CateWorksFragment by mapping the fragment class to the builder of a
 * per-fragment subcomponent.
 */
package com.bravono.di.module;

import android.support.v4.app.Fragment;

import com.bravono.di.scope.FeatureScope;
import com.bravono.mvp.fragment.CateWorksFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CateWorksFragmentModule.CateWorksFragmentSubcomponent.class)
public abstract class CateWorksFragmentModule {
    private CateWorksFragmentModule() {
    }

    @Binds
    @IntoMap
    @FragmentKey(CateWorksFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindCateWorksFragment(
            CateWorksFragmentSubcomponent.CateWorksFragmentSubcomponentBuilder builder);


    @FeatureScope
    @Subcomponent
    public interface CateWorksFragmentSubcomponent extends AndroidInjector<CateWorksFragment> {
        /**
         * Extends AndroidInjector.Builder, whose create method seeds the fragment and then calls
         * build.
         */
        @Subcomponent.Builder
        abstract class CateWorksFragmentSubcomponentBuilder extends AndroidInjector.Builder<CateWorksFragment> {
        }
    }
}
