/*
 * Supplies SecurityModel objects to dagger through one shared factory that holds no state. Each
 * get() builds a new model through provideSecurityModel.
 */
package com.bravono.mvp.model;

import dagger.internal.Factory;

public final class SecurityModelFactory implements Factory<SecurityModel> {
    private static final SecurityModelFactory INSTANCE = new SecurityModelFactory();

    @Override
    public SecurityModel get() {
        return provideSecurityModel();
    }

    public static SecurityModelFactory getInstance() {
        return INSTANCE;
    }

    public static SecurityModel provideSecurityModel() {
        return new SecurityModel();
    }
}
