/*
 * Declares Dagger Android injectors for twelve support fragments in compact form: each abstract
 * method tells Dagger to generate a subcomponent, its builder and the FragmentKey map entry that
 * the separate per-fragment modules write out by hand.
 */
package com.bravono.di.module;

import com.bravono.di.scope.FeatureScope;
import com.bravono.mvp.fragment.AttentionFragment;
import com.bravono.mvp.fragment.BuyFragment;
import com.bravono.mvp.fragment.CateGoodsFragment;
import com.bravono.mvp.fragment.CateListFragment;
import com.bravono.mvp.fragment.CateWorksFragment;
import com.bravono.mvp.fragment.DiscoverFragment;
import com.bravono.mvp.fragment.FavoriteDynamicFragment;
import com.bravono.mvp.fragment.FavoriteGoodsFragment;
import com.bravono.mvp.fragment.SearchGoodsItemFragment;
import com.bravono.mvp.fragment.SearchTopicItemFragment;
import com.bravono.mvp.fragment.SearchUserFragment;
import com.bravono.mvp.fragment.WorksGoodsFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * A component should install either this module or the matching per-fragment modules, not both,
 * because two map entries for one fragment class are rejected as duplicate keys.
 */
@Module
public abstract class FragmentBindingModule {

    /**
     * FeatureScope here goes onto the generated subcomponent, so scoped bindings are shared only
     * within one fragment's injection.
     */
    @FeatureScope
    @ContributesAndroidInjector
    abstract DiscoverFragment contributeDiscoverFragment();

    @FeatureScope
    @ContributesAndroidInjector
    abstract AttentionFragment contributeAttentionFragment();

    @FeatureScope
    @ContributesAndroidInjector
    abstract BuyFragment contributeBuyFragment();

    @FeatureScope
    @ContributesAndroidInjector
    abstract FavoriteDynamicFragment contributeFavoriteDynamicFragment();

    @FeatureScope
    @ContributesAndroidInjector
    abstract FavoriteGoodsFragment contributeFavoriteGoodsFragment();

    @FeatureScope
    @ContributesAndroidInjector
    abstract CateGoodsFragment contributeCateGoodsFragment();

    @FeatureScope
    @ContributesAndroidInjector
    abstract CateWorksFragment contributeCateWorksFragment();

    @FeatureScope
    @ContributesAndroidInjector
    abstract CateListFragment contributeCateListFragment();

    @FeatureScope
    @ContributesAndroidInjector
    abstract SearchTopicItemFragment contributeSearchTopicItemFragment();

    @FeatureScope
    @ContributesAndroidInjector
    abstract SearchGoodsItemFragment contributeSearchGoodsItemFragment();

    @FeatureScope
    @ContributesAndroidInjector
    abstract SearchUserFragment contributeSearchUserFragment();

    /**
     * Methods are never called; the return type names the fragment and the method name shapes the
     * generated class names.
     */
    @FeatureScope
    @ContributesAndroidInjector
    abstract WorksGoodsFragment contributeWorksGoodsFragment();
}
