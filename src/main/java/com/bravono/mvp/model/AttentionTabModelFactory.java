/*
 * Hands dagger AttentionTabModel objects through a single shared factory that holds no state.
 */
package com.bravono.mvp.model;

import dagger.internal.Factory;

public final class AttentionTabModelFactory implements Factory<AttentionTabModel> {
    private static final AttentionTabModelFactory INSTANCE = new AttentionTabModelFactory();

    /**
     * Keeps no cached model: each call goes through the static provider, so every injection point
     * receives its own new AttentionTabModel.
     */
    @Override
    public AttentionTabModel get() {
        return provideAttentionTabModel();
    }

    public static AttentionTabModelFactory getInstance() {
        return INSTANCE;
    }

    public static AttentionTabModel provideAttentionTabModel() {
        return new AttentionTabModel();
    }
}
