/*
 * Dagger factory for HomeModel: there is one shared factory instance, and every get, create or
 * createInstance call builds a new argument-free model.
 */
package com.bravono.mvp.model;

import dagger.internal.Factory;

public final class HomeModelProvider implements Factory {


    private static final HomeModelProvider INSTANCE = new HomeModelProvider();


    @Override public Object get() {
        return create();
    }

    public HomeModel create() {
        return new HomeModel();
    }

    public static HomeModelProvider getInstance() {
        return INSTANCE;
    }

    public static HomeModel createInstance() {
        return new HomeModel();
    }
}
