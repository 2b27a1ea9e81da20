/*
 * Binds CateGoodsFragment into the support-fragment injector map so Dagger Android can build a
 * dedicated subcomponent and inject that fragment's members.
 */
package com.bravono.di.module;

import android.support.v4.app.Fragment;

import com.bravono.di.scope.FeatureScope;
import com.bravono.mvp.fragment.CateGoodsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CateGoodsFragmentModule.CateGoodsFragmentSubcomponent.class)
public abstract class CateGoodsFragmentModule {
    private CateGoodsFragmentModule() {
    }

    @Binds
    @IntoMap
    @FragmentKey(CateGoodsFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindCateGoodsFragment(
            CateGoodsFragmentSubcomponent.CateGoodsFragmentSubcomponentBuilder builder);


    @FeatureScope
    @Subcomponent
    public interface CateGoodsFragmentSubcomponent extends AndroidInjector<CateGoodsFragment> {
        @Subcomponent.Builder
        abstract class CateGoodsFragmentSubcomponentBuilder extends AndroidInjector.Builder<CateGoodsFragment> {
        }
    }
}
