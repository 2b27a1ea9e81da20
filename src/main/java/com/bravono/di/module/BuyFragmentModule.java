/*
 * Registers BuyFragment for Dagger Android support-fragment injection: its class maps to a
 * subcomponent builder, and each injection creates a FeatureScope subcomponent seeded with the
 * fragment.
 */
package com.bravono.di.module;

import android.support.v4.app.Fragment;

import com.bravono.di.scope.FeatureScope;
import com.bravono.mvp.fragment.BuyFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuyFragmentModule.BuyFragmentSubcomponent.class)
public abstract class BuyFragmentModule {
    private BuyFragmentModule() {
    }

    @Binds
    @IntoMap
    @FragmentKey(BuyFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindBuyFragment(
            BuyFragmentSubcomponent.BuyFragmentSubcomponentBuilder builder);


    @FeatureScope
    @Subcomponent
    public interface BuyFragmentSubcomponent extends AndroidInjector<BuyFragment> {
        @Subcomponent.Builder
        abstract class BuyFragmentSubcomponentBuilder extends AndroidInjector.Builder<BuyFragment> {
        }
    }
}
