/*
 * Supplies CateWorksModel objects to dagger through one shared factory that holds no state. Each
 * get() builds a new model through provideCateWorksModel.
 */
package com.bravono.mvp.model;

import dagger.internal.Factory;

public final class CateWorksModelFactory implements Factory<CateWorksModel> {
    private static final CateWorksModelFactory INSTANCE = new CateWorksModelFactory();

    @Override
    public CateWorksModel get() {
        return provideCateWorksModel();
    }

    public static CateWorksModelFactory getInstance() {
        return INSTANCE;
    }

    public static CateWorksModel provideCateWorksModel() {
        return new CateWorksModel();
    }
}
