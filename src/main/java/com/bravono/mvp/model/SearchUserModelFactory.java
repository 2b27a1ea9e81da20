/*
 * Gives dagger SearchUserModel objects through a single shared factory with no state of its own.
 */
package com.bravono.mvp.model;

import dagger.internal.Factory;

public final class SearchUserModelFactory implements Factory<SearchUserModel> {
    private static final SearchUserModelFactory INSTANCE = new SearchUserModelFactory();

    /**
     * No instance is reused here; each call builds a fresh SearchUserModel through the static
     * provider.
     */
    @Override
    public SearchUserModel get() {
        return provideSearchUserModel();
    }

    public static SearchUserModelFactory getInstance() {
        return INSTANCE;
    }

    public static SearchUserModel provideSearchUserModel() {
        return new SearchUserModel();
    }
}
