/*
 * Supplies CateGoodsModel objects to dagger through one shared factory that holds no state. Each
 * get() builds a new model through provideCateGoodsModel.
 */
package com.bravono.mvp.model;

import dagger.internal.Factory;

public final class CateGoodsModelFactory implements Factory<CateGoodsModel> {
    private static final CateGoodsModelFactory INSTANCE = new CateGoodsModelFactory();

    @Override
    public CateGoodsModel get() {
        return provideCateGoodsModel();
    }

    public static CateGoodsModelFactory getInstance() {
        return INSTANCE;
    }

    public static CateGoodsModel provideCateGoodsModel() {
        return new CateGoodsModel();
    }
}
