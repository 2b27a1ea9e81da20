/*
 * Gives dagger SetPasswordModel objects through a single shared factory that keeps no state.
 */
package com.bravono.mvp.model;

import dagger.internal.Factory;

public final class SetPasswordModelFactory implements Factory<SetPasswordModel> {
    private static final SetPasswordModelFactory INSTANCE = new SetPasswordModelFactory();

    /**
     * Each call goes through the static provider and returns a new SetPasswordModel; nothing is
     * cached between calls.
     */
    @Override
    public SetPasswordModel get() {
        return provideSetPasswordModel();
    }

    public static SetPasswordModelFactory getInstance() {
        return INSTANCE;
    }

    public static SetPasswordModel provideSetPasswordModel() {
        return new SetPasswordModel();
    }
}
