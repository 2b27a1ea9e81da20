package com.bravono.mvp.activity;

import com.bravono.mvp.presenter.HomePresenter;

/**
 * Dagger members injector for HomeActivity's presenter field; the component sets the fragment
 * injectors through ActivityInjector first.
 */
public final class HomeActivityMembersInjector {

  private HomeActivityMembersInjector() {
  }

  /**
   * Assigns the package-visible mPresenter field directly.
   */
  public static void injectPresenter(HomeActivity instance, HomePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
