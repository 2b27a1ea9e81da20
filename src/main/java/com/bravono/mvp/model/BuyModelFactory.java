/*
 * Supplies BuyModel objects to dagger through one shared factory that holds no state. Each get()
 * builds a new model through provideBuyModel.
 */
package com.bravono.mvp.model;

import dagger.internal.Factory;

public final class BuyModelFactory implements Factory<BuyModel> {
    private static final BuyModelFactory INSTANCE = new BuyModelFactory();

    @Override
    public BuyModel get() {
        return provideBuyModel();
    }

    public static BuyModelFactory getInstance() {
        return INSTANCE;
    }

    public static BuyModel provideBuyModel() {
        return new BuyModel();
    }
}
