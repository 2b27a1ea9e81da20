package com.bravono.mvp.activity;

import com.bravono.mvp.presenter.MinorRemindPresenter;

/**
 * Dagger members injector for MinorRemindActivity's presenter field; the component sets the fragment
 * injectors through ActivityInjector first.
 */
public final class MinorRemindActivityMembersInjector {

  private MinorRemindActivityMembersInjector() {
  }

  /**
   * Assigns the package-visible mPresenter field directly.
   */
  public static void injectPresenter(MinorRemindActivity instance, MinorRemindPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
