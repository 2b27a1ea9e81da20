/*
 * A model with no requests of its own; it only inherits BaseModel's subscription tracking and
 * lifecycle hooks.
 */
package com.bravono.mvp.model;

import com.bravono.mvp.contract.EditPicContract;

import javax.inject.Inject;

public class EditPicModel extends BaseModel implements EditPicContract.EditPicModelContract {
    @Inject
    EditPicModel() {
    }
}
