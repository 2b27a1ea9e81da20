/*
 * Supplies CateListModel objects to dagger through one shared factory that holds no state. Each
 * get() builds a new model through provideCateListModel.
 */
package com.bravono.mvp.model;

import dagger.internal.Factory;

public final class CateListModelFactory implements Factory<CateListModel> {
    private static final CateListModelFactory INSTANCE = new CateListModelFactory();

    @Override
    public CateListModel get() {
        return provideCateListModel();
    }

    public static CateListModelFactory getInstance() {
        return INSTANCE;
    }

    public static CateListModel provideCateListModel() {
        return new CateListModel();
    }
}
