package com.bravono.mvp.activity;

import com.bravono.mvp.presenter.EditPicPresenter;

/**
 * Dagger members injector for EditPictureActivity's presenter field; the component sets the fragment
 * injectors through ActivityInjector first.
 */
public final class EditPictureActivityMembersInjector {

  private EditPictureActivityMembersInjector() {
  }

  /**
   * Assigns the package-visible mPresenter field directly.
   */
  public static void injectPresenter(EditPictureActivity instance, EditPicPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
