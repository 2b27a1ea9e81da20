/*
 * Registers FavoriteGoodsFragment with Dagger Android support injection by binding its
 * subcomponent builder into the fragment-keyed injector map.
 */
package com.bravono.di.module;

import android.support.v4.app.Fragment;

import com.bravono.di.scope.FeatureScope;
import com.bravono.mvp.fragment.FavoriteGoodsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FavoriteGoodsFragmentModule.FavoriteGoodsFragmentSubcomponent.class)
public abstract class FavoriteGoodsFragmentModule {
    private FavoriteGoodsFragmentModule() {
    }

    @Binds
    @IntoMap
    @FragmentKey(FavoriteGoodsFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindFavoriteGoodsFragment(
            FavoriteGoodsFragmentSubcomponent.FavoriteGoodsFragmentSubcomponentBuilder builder);


    /**
     * A new FeatureScope subcomponent is built for each injected FavoriteGoodsFragment, seeded
     * with that instance, so scoped objects stay per fragment.
     */
    @FeatureScope
    @Subcomponent
    public interface FavoriteGoodsFragmentSubcomponent extends AndroidInjector<FavoriteGoodsFragment> {
        @Subcomponent.Builder
        abstract class FavoriteGoodsFragmentSubcomponentBuilder extends AndroidInjector.Builder<FavoriteGoodsFragment> {
        }
    }
}
