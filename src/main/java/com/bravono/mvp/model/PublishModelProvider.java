/*
 * Dagger factory for PublishModel: one shared factory instance, with get, create and
 * createInstance each returning a freshly constructed model rather than a cached one.
 */
package com.bravono.mvp.model;

import dagger.internal.Factory;

public final class PublishModelProvider implements Factory {


    private static final PublishModelProvider INSTANCE = new PublishModelProvider();


    @Override public Object get() {
        return create();
    }

    public PublishModel create() {
        return new PublishModel();
    }

    public static PublishModelProvider getInstance() {
        return INSTANCE;
    }

    public static PublishModel createInstance() {
        return new PublishModel();
    }
}
