/*
 * Gives dagger CompleteInfoModel objects through a single shared factory that keeps no state.
 */
package com.bravono.mvp.model;

import dagger.internal.Factory;

public final class CompleteInfoModelFactory implements Factory<CompleteInfoModel> {
    private static final CompleteInfoModelFactory INSTANCE = new CompleteInfoModelFactory();

    /**
     * Nothing is cached here: each call goes through the static provider, so every caller receives
     * a separate new CompleteInfoModel.
     */
    @Override
    public CompleteInfoModel get() {
        return provideCompleteInfoModel();
    }

    public static CompleteInfoModelFactory getInstance() {
        return INSTANCE;
    }

    public static CompleteInfoModel provideCompleteInfoModel() {
        return new CompleteInfoModel();
    }
}
