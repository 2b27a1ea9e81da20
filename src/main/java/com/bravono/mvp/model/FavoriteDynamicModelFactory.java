/*
 * Gives dagger FavoriteDynamicModel objects through a single shared factory that keeps no state.
 */
package com.bravono.mvp.model;

import dagger.internal.Factory;

public final class FavoriteDynamicModelFactory implements Factory<FavoriteDynamicModel> {
    private static final FavoriteDynamicModelFactory INSTANCE = new FavoriteDynamicModelFactory();

    /**
     * Nothing is cached: each call goes through the static provider, so every injection point
     * receives its own new FavoriteDynamicModel instance.
     */
    @Override
    public FavoriteDynamicModel get() {
        return provideFavoriteDynamicModel();
    }

    public static FavoriteDynamicModelFactory getInstance() {
        return INSTANCE;
    }

    public static FavoriteDynamicModel provideFavoriteDynamicModel() {
        return new FavoriteDynamicModel();
    }
}
