package com.bravono.mvp.activity;

import com.bravono.mvp.presenter.LoginPresenter;

/**
 * Dagger members injector for LoginActivity's presenter field; the component sets the fragment
 * injectors through ActivityInjector first.
 */
public final class LoginActivityMembersInjector {

  private LoginActivityMembersInjector() {
  }

  /**
   * Assigns the package-visible mPresenter field directly.
   */
  public static void injectPresenter(LoginActivity instance, LoginPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
