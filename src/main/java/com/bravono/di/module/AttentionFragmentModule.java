/*
 * Lets Dagger Android inject the support-library AttentionFragment by mapping its class to a
 * generated subcomponent builder that creates one subcomponent per injected fragment.
 */
package com.bravono.di.module;

import android.support.v4.app.Fragment;

import com.bravono.di.scope.FeatureScope;
import com.bravono.mvp.fragment.AttentionFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AttentionFragmentModule.AttentionFragmentSubcomponent.class)
public abstract class AttentionFragmentModule {
    private AttentionFragmentModule() {
    }

    /**
     * Uses the support FragmentKey because the map value type is the android.support.v4 Fragment.
     */
    @Binds
    @IntoMap
    @FragmentKey(AttentionFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAttentionFragment(
            AttentionFragmentSubcomponent.AttentionFragmentSubcomponentBuilder builder);

    /**
     * FeatureScope ties any same-scoped binding to one subcomponent, so each fragment instance
     * gets its own copy.
     */
    @FeatureScope
    @Subcomponent
    public interface AttentionFragmentSubcomponent extends AndroidInjector<AttentionFragment> {
        @Subcomponent.Builder
        abstract class AttentionFragmentSubcomponentBuilder extends AndroidInjector.Builder<AttentionFragment> {
        }
    }
}
