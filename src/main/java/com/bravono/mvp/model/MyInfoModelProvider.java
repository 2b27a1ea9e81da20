/*
 * Dagger factory for MyInfoModel: getInstance hands out one shared factory, and every get, create
 * or createInstance call constructs a new model.
 */
package com.bravono.mvp.model;

import dagger.internal.Factory;

public final class MyInfoModelProvider implements Factory {


    private static final MyInfoModelProvider INSTANCE = new MyInfoModelProvider();


    @Override public Object get() {
        return create();
    }

    public MyInfoModel create() {
        return new MyInfoModel();
    }

    public static MyInfoModelProvider getInstance() {
        return INSTANCE;
    }

    public static MyInfoModel createInstance() {
        return new MyInfoModel();
    }
}
