/*
 * Dagger factory for MinorRemindModel: getInstance hands out one shared factory, and get, create
 * and the static createInstance each construct a fresh model with no arguments.
 */
package com.bravono.mvp.model;

import dagger.internal.Factory;

public final class MinorRemindModelProvider implements Factory {


    private static final MinorRemindModelProvider INSTANCE = new MinorRemindModelProvider();


    @Override public Object get() {
        return create();
    }

    public MinorRemindModel create() {
        return new MinorRemindModel();
    }

    public static MinorRemindModelProvider getInstance() {
        return INSTANCE;
    }

    public static MinorRemindModel createInstance() {
        return new MinorRemindModel();
    }
}
