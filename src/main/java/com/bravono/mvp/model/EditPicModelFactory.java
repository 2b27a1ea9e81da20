/*
 * Supplies EditPicModel objects to dagger through one shared factory holding no state. Each get()
 * builds a new model through provideEditPicModel.
 */
package com.bravono.mvp.model;

import dagger.internal.Factory;

public final class EditPicModelFactory implements Factory<EditPicModel> {
    private static final EditPicModelFactory INSTANCE = new EditPicModelFactory();

    @Override
    public EditPicModel get() {
        return provideEditPicModel();
    }

    public static EditPicModelFactory getInstance() {
        return INSTANCE;
    }

    public static EditPicModel provideEditPicModel() {
        return new EditPicModel();
    }
}
