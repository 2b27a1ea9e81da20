/*
 * Gives dagger SearchGoodsItemModel objects through a single shared factory with no state of its
 * own.
 */
package com.bravono.mvp.model;

import dagger.internal.Factory;

public final class SearchGoodsItemModelFactory implements Factory<SearchGoodsItemModel> {
    private static final SearchGoodsItemModelFactory INSTANCE = new SearchGoodsItemModelFactory();

    /**
     * Nothing is cached: each call goes through the static provider, so every caller gets its own
     * new SearchGoodsItemModel.
     */
    @Override
    public SearchGoodsItemModel get() {
        return provideSearchGoodsItemModel();
    }

    public static SearchGoodsItemModelFactory getInstance() {
        return INSTANCE;
    }

    public static SearchGoodsItemModel provideSearchGoodsItemModel() {
        return new SearchGoodsItemModel();
    }
}
