/*
 * Gives dagger CateDetailModel objects through a single shared factory with no state.
 */
package com.bravono.mvp.model;

import dagger.internal.Factory;

public final class CateDetailModelFactory implements Factory<CateDetailModel> {
    private static final CateDetailModelFactory INSTANCE = new CateDetailModelFactory();

    @Override
    public CateDetailModel get() {
        return provideCateDetailModel();
    }

    public static CateDetailModelFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Static so generated code can build the model without a factory object; each call returns a
     * new CateDetailModel.
     */
    public static CateDetailModel provideCateDetailModel() {
        return new CateDetailModel();
    }
}
