/*
 * Supplies StarUserModel objects to dagger through one shared factory that holds no state. Each
 * get() builds a new model through provideStarUserModel.
 */
package com.bravono.mvp.model;

import dagger.internal.Factory;

public final class StarUserModelFactory implements Factory<StarUserModel> {
    private static final StarUserModelFactory INSTANCE = new StarUserModelFactory();

    @Override
    public StarUserModel get() {
        return provideStarUserModel();
    }

    public static StarUserModelFactory getInstance() {
        return INSTANCE;
    }

    public static StarUserModel provideStarUserModel() {
        return new StarUserModel();
    }
}
