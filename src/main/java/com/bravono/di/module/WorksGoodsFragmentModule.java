/*
 * Lets Dagger Android inject WorksGoodsFragment: the module binds the fragment class to a
 * subcomponent builder whose generated implementation seeds the fragment and builds the injector.
 */
package com.bravono.di.module;

import android.support.v4.app.Fragment;

import com.bravono.di.scope.FeatureScope;
import com.bravono.mvp.fragment.WorksGoodsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = WorksGoodsFragmentModule.WorksGoodsFragmentSubcomponent.class)
public abstract class WorksGoodsFragmentModule {
    private WorksGoodsFragmentModule() {
    }

    @Binds
    @IntoMap
    @FragmentKey(WorksGoodsFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindWorksGoodsFragment(
            WorksGoodsFragmentSubcomponent.WorksGoodsFragmentSubcomponentBuilder builder);

    @FeatureScope
    @Subcomponent
    public interface WorksGoodsFragmentSubcomponent extends AndroidInjector<WorksGoodsFragment> {
        @Subcomponent.Builder
        abstract class WorksGoodsFragmentSubcomponentBuilder extends AndroidInjector.Builder<WorksGoodsFragment> {
        }
    }
}
