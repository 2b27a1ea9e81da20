/*
 * Gives dagger SearchTopicModel objects through a single shared factory that keeps no state.
 */
package com.bravono.mvp.model;

import dagger.internal.Factory;

public final class SearchTopicModelFactory implements Factory<SearchTopicModel> {
    private static final SearchTopicModelFactory INSTANCE = new SearchTopicModelFactory();

    /**
     * Each call goes through the static provider and returns a new SearchTopicModel; nothing is
     * cached between calls.
     */
    @Override
    public SearchTopicModel get() {
        return provideSearchTopicModel();
    }

    public static SearchTopicModelFactory getInstance() {
        return INSTANCE;
    }

    public static SearchTopicModel provideSearchTopicModel() {
        return new SearchTopicModel();
    }
}
