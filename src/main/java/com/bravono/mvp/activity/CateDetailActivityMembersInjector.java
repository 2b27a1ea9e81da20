package com.bravono.mvp.activity;

import com.bravono.mvp.presenter.CateDetailPresenter;

/**
 * Dagger members injector for CateDetailActivity's presenter field; the component sets the fragment
 * injectors through ActivityInjector first.
 */
public final class CateDetailActivityMembersInjector {

  private CateDetailActivityMembersInjector() {
  }

  /**
   * Assigns the package-visible mPresenter field directly.
   */
  public static void injectPresenter(CateDetailActivity instance, CateDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
