/*
 * Registers the support-library SearchGoodsItemFragment with Dagger Android: a FragmentKey map
 * entry resolves to the builder of a FeatureScope subcomponent that injects each fragment
 * instance.
 */
package com.bravono.di.module;

import android.support.v4.app.Fragment;

import com.bravono.di.scope.FeatureScope;
import com.bravono.mvp.fragment.SearchGoodsItemFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SearchGoodsItemFragmentModule.SearchGoodsItemFragmentSubcomponent.class)
public abstract class SearchGoodsItemFragmentModule {
    private SearchGoodsItemFragmentModule() {
    }

    /**
     * The support fragment dispatcher looks up this builder by the fragment's runtime class and
     * calls create with the fragment before injecting it.
     */
    @Binds
    @IntoMap
    @FragmentKey(SearchGoodsItemFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindSearchGoodsItemFragment(
            SearchGoodsItemFragmentSubcomponent.SearchGoodsItemFragmentSubcomponentBuilder builder);


    @FeatureScope
    @Subcomponent
    public interface SearchGoodsItemFragmentSubcomponent extends AndroidInjector<SearchGoodsItemFragment> {
        @Subcomponent.Builder
        abstract class SearchGoodsItemFragmentSubcomponentBuilder extends AndroidInjector.Builder<SearchGoodsItemFragment> {
        }
    }
}
