package com.bravono.mvp.activity;

import com.bravono.mvp.presenter.FixPasswordPresenter;

/**
 * Dagger members injector for FixPasswordActivity's presenter field; the component sets the fragment
 * injectors through ActivityInjector first.
 */
public final class FixPasswordActivityMembersInjector {

  private FixPasswordActivityMembersInjector() {
  }

  /**
   * Assigns the package-visible mPresenter field directly.
   */
  public static void injectPresenter(FixPasswordActivity instance, FixPasswordPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
