package com.bravono.mvp.activity;

import com.bravono.mvp.presenter.DynamicDetailPresenter;

/**
 * Dagger members injector for DynamicDetailActivity's presenter field; the component sets the fragment
 * injectors through ActivityInjector first.
 */
public final class DynamicDetailActivityMembersInjector {

  private DynamicDetailActivityMembersInjector() {
  }

  /**
   * Assigns the package-visible mPresenter field directly.
   */
  public static void injectPresenter(DynamicDetailActivity instance, DynamicDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
