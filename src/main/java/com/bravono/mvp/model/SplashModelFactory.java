/*
 * Supplies SplashModel objects to dagger through one shared factory that holds no state. Each
 * get() builds a new model through provideSplashModel.
 */
package com.bravono.mvp.model;

import dagger.internal.Factory;

public final class SplashModelFactory implements Factory<SplashModel> {
    private static final SplashModelFactory INSTANCE = new SplashModelFactory();

    @Override
    public SplashModel get() {
        return provideSplashModel();
    }

    public static SplashModelFactory getInstance() {
        return INSTANCE;
    }

    public static SplashModel provideSplashModel() {
        return new SplashModel();
    }
}
