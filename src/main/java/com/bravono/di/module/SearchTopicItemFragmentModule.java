/*
 * Makes SearchTopicItemFragment injectable by Dagger Android through a FragmentKey map entry
 * holding the builder of a per-fragment subcomponent.
 */
package com.bravono.di.module;

import android.support.v4.app.Fragment;

import com.bravono.di.scope.FeatureScope;
import com.bravono.mvp.fragment.SearchTopicItemFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SearchTopicItemFragmentModule.SearchTopicItemFragmentSubcomponent.class)
public abstract class SearchTopicItemFragmentModule {
    private SearchTopicItemFragmentModule() {
    }

    @Binds
    @IntoMap
    @FragmentKey(SearchTopicItemFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindSearchTopicItemFragment
            (SearchTopicItemFragmentSubcomponent.SearchTopicItemFragmentSubcomponentBuilder builder);


    /**
     * FeatureScope bindings resolved here are shared within one SearchTopicItemFragment injection
     * and not across fragments, since each injection builds a new subcomponent seeded with that
     * fragment.
     */
    @FeatureScope
    @Subcomponent
    public interface SearchTopicItemFragmentSubcomponent extends AndroidInjector<SearchTopicItemFragment> {
        @Subcomponent.Builder
        abstract class SearchTopicItemFragmentSubcomponentBuilder extends AndroidInjector.Builder<SearchTopicItemFragment> {
        }
    }
}
