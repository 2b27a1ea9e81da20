/*
 * Dagger factory for FixPasswordModel: a single shared factory comes from getInstance, and every
 * call to get, create or createInstance returns a freshly built, argument-free model.
 */
package com.bravono.mvp.model;

import dagger.internal.Factory;

public final class FixPasswordModelProvider implements Factory {


    private static final FixPasswordModelProvider INSTANCE = new FixPasswordModelProvider();


    @Override public Object get() {
        return create();
    }

    public FixPasswordModel create() {
        return new FixPasswordModel();
    }

    public static FixPasswordModelProvider getInstance() {
        return INSTANCE;
    }

    public static FixPasswordModel createInstance() {
        return new FixPasswordModel();
    }
}
