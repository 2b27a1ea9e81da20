package com.bravono.mvp.activity;

import com.bravono.mvp.presenter.GoodsDetailPresenter;

/**
 * Dagger members injector for GoodsDetailActivity's presenter field; the component sets the fragment
 * injectors through ActivityInjector first.
 */
public final class GoodsDetailActivityMembersInjector {

  private GoodsDetailActivityMembersInjector() {
  }

  /**
   * Assigns the package-visible mPresenter field directly.
   */
  public static void injectPresenter(GoodsDetailActivity instance, GoodsDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
