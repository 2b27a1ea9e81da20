/*
 * Dagger factory for MyBuyModel: the factory is one shared instance, and get, create and the
 * static createInstance each return a new model per call.
 */
package com.bravono.mvp.model;

import dagger.internal.Factory;

public final class MyBuyModelProvider implements Factory {


    private static final MyBuyModelProvider INSTANCE = new MyBuyModelProvider();


    @Override public Object get() {
        return create();
    }

    public MyBuyModel create() {
        return new MyBuyModel();
    }

    public static MyBuyModelProvider getInstance() {
        return INSTANCE;
    }

    public static MyBuyModel createInstance() {
        return new MyBuyModel();
    }
}
