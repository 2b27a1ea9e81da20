/*
 * Has one static method that passes the activity view and its model to the LoginPresenter
 * constructor; it stores nothing and cannot be instantiated.
 */
package com.bravono.mvp.presenter;

import com.bravono.mvp.activity.LoginActivity;
import com.bravono.mvp.model.LoginModel;

/**
 * Dagger factory for LoginPresenter, used by the generated component code.
 */
public final class LoginPresenterFactory {

  private LoginPresenterFactory() {
  }

  /**
   * Proxies the {@link LoginPresenter} constructor; each call builds a new presenter.
   */
  public static LoginPresenter providePresenter(LoginActivity view, LoginModel model) {
    return new LoginPresenter(view, model);
  }
}
