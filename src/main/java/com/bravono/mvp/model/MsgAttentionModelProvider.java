/*
 * Dagger factory for MsgAttentionModel: one shared factory instance exists, and each call to get,
 * create or createInstance builds a new model without caching it.
 */
package com.bravono.mvp.model;

import dagger.internal.Factory;

public final class MsgAttentionModelProvider implements Factory {


    private static final MsgAttentionModelProvider INSTANCE = new MsgAttentionModelProvider();


    @Override public Object get() {
        return create();
    }

    public MsgAttentionModel create() {
        return new MsgAttentionModel();
    }

    public static MsgAttentionModelProvider getInstance() {
        return INSTANCE;
    }

    public static MsgAttentionModel createInstance() {
        return new MsgAttentionModel();
    }
}
