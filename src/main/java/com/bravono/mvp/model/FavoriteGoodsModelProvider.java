/*
 * Dagger factory for FavoriteGoodsModel: getInstance hands out one shared factory, while get,
 * create and the static createInstance each build a new model with no arguments and keep no cache.
 */
package com.bravono.mvp.model;

import dagger.internal.Factory;

public final class FavoriteGoodsModelProvider implements Factory {


    private static final FavoriteGoodsModelProvider INSTANCE = new FavoriteGoodsModelProvider();


    @Override public Object get() {
        return create();
    }

    public FavoriteGoodsModel create() {
        return new FavoriteGoodsModel();
    }

    public static FavoriteGoodsModelProvider getInstance() {
        return INSTANCE;
    }

    public static FavoriteGoodsModel createInstance() {
        return new FavoriteGoodsModel();
    }
}
