/*
 * Gives dagger RelatedWorksModel objects through a single shared factory that keeps no state.
 */
package com.bravono.mvp.model;

import dagger.internal.Factory;

public final class RelatedWorksModelFactory implements Factory<RelatedWorksModel> {
    private static final RelatedWorksModelFactory INSTANCE = new RelatedWorksModelFactory();

    /**
     * Each call goes through the static provider and returns a new RelatedWorksModel; nothing is
     * reused between calls.
     */
    @Override
    public RelatedWorksModel get() {
        return provideRelatedWorksModel();
    }

    public static RelatedWorksModelFactory getInstance() {
        return INSTANCE;
    }

    public static RelatedWorksModel provideRelatedWorksModel() {
        return new RelatedWorksModel();
    }
}
