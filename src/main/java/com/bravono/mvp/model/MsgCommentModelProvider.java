/*
 * Dagger factory for MsgCommentModel: getInstance returns the shared factory, while get, create
 * and createInstance each produce a newly built, argument-free model.
 */
package com.bravono.mvp.model;

import dagger.internal.Factory;

public final class MsgCommentModelProvider implements Factory {


    private static final MsgCommentModelProvider INSTANCE = new MsgCommentModelProvider();


    @Override public Object get() {
        return create();
    }

    public MsgCommentModel create() {
        return new MsgCommentModel();
    }

    public static MsgCommentModelProvider getInstance() {
        return INSTANCE;
    }

    public static MsgCommentModel createInstance() {
        return new MsgCommentModel();
    }
}
