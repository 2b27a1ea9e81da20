/*
 * Supplies SearchModel objects to dagger through one shared factory that holds no state. Each
 * get() builds a new model through provideSearchModel.
 */
package com.bravono.mvp.model;

import dagger.internal.Factory;

public final class SearchModelFactory implements Factory<SearchModel> {
    private static final SearchModelFactory INSTANCE = new SearchModelFactory();

    @Override
    public SearchModel get() {
        return provideSearchModel();
    }

    public static SearchModelFactory getInstance() {
        return INSTANCE;
    }

    public static SearchModel provideSearchModel() {
        return new SearchModel();
    }
}
