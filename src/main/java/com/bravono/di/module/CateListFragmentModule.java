/*
 * Registers CateListFragment with Dagger Android: a FragmentKey map entry points to a subcomponent
 * builder, and the built subcomponent injects the fragment's fields.
 */
package com.bravono.di.module;

import android.support.v4.app.Fragment;

import com.bravono.di.scope.FeatureScope;
import com.bravono.mvp.fragment.CateListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CateListFragmentModule.CateListFragmentSubcomponent.class)
public abstract class CateListFragmentModule {
    private CateListFragmentModule() {
    }

    @Binds
    @IntoMap
    @FragmentKey(CateListFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindCateListFragment(
            CateListFragmentSubcomponent.CateListFragmentSubcomponentBuilder builder);


    /**
     * One FeatureScope subcomponent is built per injected CateListFragment, so scoped objects are
     * not shared between two fragment instances.
     */
    @FeatureScope
    @Subcomponent
    public interface CateListFragmentSubcomponent extends AndroidInjector<CateListFragment> {
        @Subcomponent.Builder
        abstract class CateListFragmentSubcomponentBuilder extends AndroidInjector.Builder<CateListFragment> {
        }
    }
}
