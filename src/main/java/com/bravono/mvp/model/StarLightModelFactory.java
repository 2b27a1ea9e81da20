/*
 * Supplies StarLightModel objects to dagger through one shared factory that holds no state. Each
 * get() builds a new model through provideStarLightModel.
 */
package com.bravono.mvp.model;

import dagger.internal.Factory;

public final class StarLightModelFactory implements Factory<StarLightModel> {
    private static final StarLightModelFactory INSTANCE = new StarLightModelFactory();

    @Override
    public StarLightModel get() {
        return provideStarLightModel();
    }

    public static StarLightModelFactory getInstance() {
        return INSTANCE;
    }

    public static StarLightModel provideStarLightModel() {
        return new StarLightModel();
    }
}
