/*
 * Supplies AttentionModel objects to dagger through one shared factory that holds no state. Each
 * get() call goes through provideAttentionModel and so builds a fresh model instead of reusing
 * one.
 */
package com.bravono.mvp.model;

import dagger.internal.Factory;

public final class AttentionModelFactory implements Factory<AttentionModel> {
    private static final AttentionModelFactory INSTANCE = new AttentionModelFactory();

    @Override
    public AttentionModel get() {
        return provideAttentionModel();
    }

    public static AttentionModelFactory getInstance() {
        return INSTANCE;
    }

    public static AttentionModel provideAttentionModel() {
        return new AttentionModel();
    }
}
