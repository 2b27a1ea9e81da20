/*
 * Supplies FansModel objects to dagger through one shared factory that holds no state. Each get()
 * builds a new model through provideFansModel.
 */
package com.bravono.mvp.model;

import dagger.internal.Factory;

public final class FansModelFactory implements Factory<FansModel> {
    private static final FansModelFactory INSTANCE = new FansModelFactory();

    @Override
    public FansModel get() {
        return provideFansModel();
    }

    public static FansModelFactory getInstance() {
        return INSTANCE;
    }

    public static FansModel provideFansModel() {
        return new FansModel();
    }
}
