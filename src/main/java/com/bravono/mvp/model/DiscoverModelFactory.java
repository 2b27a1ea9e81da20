/*
 * Supplies DiscoverModel objects to dagger through one shared factory that holds no state. Each
 * get() builds a new model through provideDiscoverModel.
 */
package com.bravono.mvp.model;

import dagger.internal.Factory;

public final class DiscoverModelFactory implements Factory<DiscoverModel> {
    private static final DiscoverModelFactory INSTANCE = new DiscoverModelFactory();

    @Override
    public DiscoverModel get() {
        return provideDiscoverModel();
    }

    public static DiscoverModelFactory getInstance() {
        return INSTANCE;
    }

    public static DiscoverModel provideDiscoverModel() {
        return new DiscoverModel();
    }
}
