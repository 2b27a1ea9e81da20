package com.bravono.mvp.activity;

import com.bravono.mvp.presenter.FansPresenter;

/**
 * Dagger members injector for FansActivity's presenter field; the component sets the fragment
 * injectors through ActivityInjector first.
 */
public final class FansActivityMembersInjector {

  private FansActivityMembersInjector() {
  }

  /**
   * Assigns the package-visible mPresenter field directly.
   */
  public static void injectPresenter(FansActivity instance, FansPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
