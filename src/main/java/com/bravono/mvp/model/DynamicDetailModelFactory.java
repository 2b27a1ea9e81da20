/*
 * Gives dagger DynamicDetailModel objects through a single shared factory with no state of its
 * own.
 */
package com.bravono.mvp.model;

import dagger.internal.Factory;

public final class DynamicDetailModelFactory implements Factory<DynamicDetailModel> {
    private static final DynamicDetailModelFactory INSTANCE = new DynamicDetailModelFactory();

    /**
     * Each call goes through the static provider and so returns a new DynamicDetailModel; no
     * instance is reused between calls.
     */
    @Override
    public DynamicDetailModel get() {
        return provideDynamicDetailModel();
    }

    public static DynamicDetailModelFactory getInstance() {
        return INSTANCE;
    }

    public static DynamicDetailModel provideDynamicDetailModel() {
        return new DynamicDetailModel();
    }
}
