package com.bravono.mvp.activity;

import com.bravono.mvp.presenter.BindMobilePresenter;

/**
 * Dagger members injector for BindMobileActivity's presenter field; the component sets the fragment
 * injectors through ActivityInjector first.
 */
public final class BindMobileActivityMembersInjector {

  private BindMobileActivityMembersInjector() {
  }

  /**
   * Assigns the package-visible mPresenter field directly.
   */
  public static void injectPresenter(BindMobileActivity instance, BindMobilePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
