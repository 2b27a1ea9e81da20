/*
 * Holds one static method that passes an activity view and its model, in that order, to the
 * GoodsDetailPresenter constructor; the class keeps no state and cannot be instantiated.
 */
package com.bravono.mvp.presenter;

import com.bravono.mvp.activity.GoodsDetailActivity;
import com.bravono.mvp.model.GoodsDetailModel;

/**
 * Dagger factory for GoodsDetailPresenter, used by the generated component code.
 */
public final class GoodsDetailPresenterFactory {

  private GoodsDetailPresenterFactory() {
  }

  /**
   * Proxies the {@link GoodsDetailPresenter} constructor; each call builds a new presenter.
   */
  public static GoodsDetailPresenter providePresenter(GoodsDetailActivity view, GoodsDetailModel model) {
    return new GoodsDetailPresenter(view, model);
  }
}
