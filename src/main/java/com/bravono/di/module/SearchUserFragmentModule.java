/*
 * Registers SearchUserFragment with Dagger Android support injection: its class maps to a
 * subcomponent builder, and the built subcomponent injects the fragment's members.
 */
package com.bravono.di.module;

import android.support.v4.app.Fragment;

import com.bravono.di.scope.FeatureScope;
import com.bravono.mvp.fragment.SearchUserFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SearchUserFragmentModule.SearchUserFragmentSubcomponent.class)
public abstract class SearchUserFragmentModule {
    private SearchUserFragmentModule() {
    }

    @Binds
    @IntoMap
    @FragmentKey(SearchUserFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindSearchUserFragment(SearchUserFragmentSubcomponent.SearchUserFragmentSubcomponentBuilder builder);


    @FeatureScope
    @Subcomponent
    public interface SearchUserFragmentSubcomponent extends AndroidInjector<SearchUserFragment> {
        @Subcomponent.Builder
        abstract class SearchUserFragmentSubcomponentBuilder extends AndroidInjector.Builder<SearchUserFragment> {
        }
    }
}
