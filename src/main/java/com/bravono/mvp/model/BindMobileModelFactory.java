/*
 * Gives dagger BindMobileModel objects through one shared factory with no state of its own.
 */
package com.bravono.mvp.model;

import dagger.internal.Factory;

public final class BindMobileModelFactory implements Factory<BindMobileModel> {
    private static final BindMobileModelFactory INSTANCE = new BindMobileModelFactory();

    /**
     * Each call builds a new BindMobileModel by way of the static provider; nothing is cached
     * between calls.
     */
    @Override
    public BindMobileModel get() {
        return provideBindMobileModel();
    }

    public static BindMobileModelFactory getInstance() {
        return INSTANCE;
    }

    public static BindMobileModel provideBindMobileModel() {
        return new BindMobileModel();
    }
}
