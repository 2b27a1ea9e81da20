/*
 * Has one static method that passes the picture-editing activity and its model to the
 * EditPicPresenter constructor; it stores nothing and cannot be instantiated.
 */
package com.bravono.mvp.presenter;

import com.bravono.mvp.activity.EditPictureActivity;
import com.bravono.mvp.model.EditPicModel;

/**
 * Dagger factory for EditPicPresenter, used by the generated component code.
 */
public final class EditPicPresenterFactory {

  private EditPicPresenterFactory() {
  }

  /**
   * Proxies the {@link EditPicPresenter} constructor; each call builds a new presenter.
   */
  public static EditPicPresenter providePresenter(EditPictureActivity view, EditPicModel model) {
    return new EditPicPresenter(view, model);
  }
}
