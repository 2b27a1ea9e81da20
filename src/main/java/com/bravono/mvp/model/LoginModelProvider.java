/*
 * Dagger factory for LoginModel: getInstance returns the single shared factory, while get, create
 * and createInstance each return a newly constructed model.
 */
package com.bravono.mvp.model;

import dagger.internal.Factory;

public final class LoginModelProvider implements Factory {


    private static final LoginModelProvider INSTANCE = new LoginModelProvider();


    @Override public Object get() {
        return create();
    }

    public LoginModel create() {
        return new LoginModel();
    }

    public static LoginModelProvider getInstance() {
        return INSTANCE;
    }

    public static LoginModel createInstance() {
        return new LoginModel();
    }
}
