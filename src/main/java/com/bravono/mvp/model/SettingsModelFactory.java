/*
 * Supplies SettingsModel objects to dagger through one shared factory that holds no state. Each
 * get() builds a new model through provideSettingsModel.
 */
package com.bravono.mvp.model;

import dagger.internal.Factory;

public final class SettingsModelFactory implements Factory<SettingsModel> {
    private static final SettingsModelFactory INSTANCE = new SettingsModelFactory();

    @Override
    public SettingsModel get() {
        return provideSettingsModel();
    }

    public static SettingsModelFactory getInstance() {
        return INSTANCE;
    }

    public static SettingsModel provideSettingsModel() {
        return new SettingsModel();
    }
}
