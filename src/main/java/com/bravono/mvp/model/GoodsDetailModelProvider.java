/*
 * Dagger factory for GoodsDetailModel: getInstance returns one shared factory, and get, create and
 * the static createInstance each construct a new model rather than reusing one.
 */
package com.bravono.mvp.model;

import dagger.internal.Factory;

public final class GoodsDetailModelProvider implements Factory {


    private static final GoodsDetailModelProvider INSTANCE = new GoodsDetailModelProvider();


    @Override public Object get() {
        return create();
    }

    public GoodsDetailModel create() {
        return new GoodsDetailModel();
    }

    public static GoodsDetailModelProvider getInstance() {
        return INSTANCE;
    }

    public static GoodsDetailModel createInstance() {
        return new GoodsDetailModel();
    }
}
