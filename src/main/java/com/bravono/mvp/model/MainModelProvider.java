/*
 * Dagger factory for MainModel: the factory itself is a shared singleton, but get, create and
 * createInstance build a new model on every call.
 */
package com.bravono.mvp.model;

import dagger.internal.Factory;

public final class MainModelProvider implements Factory {


    private static final MainModelProvider INSTANCE = new MainModelProvider();


    @Override public Object get() {
        return create();
    }

    public MainModel create() {
        return new MainModel();
    }

    public static MainModelProvider getInstance() {
        return INSTANCE;
    }

    public static MainModel createInstance() {
        return new MainModel();
    }
}
