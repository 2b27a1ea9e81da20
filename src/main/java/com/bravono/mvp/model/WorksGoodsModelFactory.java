/*
 * Gives dagger WorksGoodsModel objects through a single shared factory with no state of its own.
 */
package com.bravono.mvp.model;

import dagger.internal.Factory;

public final class WorksGoodsModelFactory implements Factory<WorksGoodsModel> {
    private static final WorksGoodsModelFactory INSTANCE = new WorksGoodsModelFactory();

    /**
     * Nothing is cached: each call goes through the static provider and returns a new
     * WorksGoodsModel.
     */
    @Override
    public WorksGoodsModel get() {
        return provideWorksGoodsModel();
    }

    public static WorksGoodsModelFactory getInstance() {
        return INSTANCE;
    }

    public static WorksGoodsModel provideWorksGoodsModel() {
        return new WorksGoodsModel();
    }
}
