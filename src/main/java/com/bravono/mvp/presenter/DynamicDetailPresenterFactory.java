/*
 * Holds one static method that passes an activity view and its model, in that order, to the
 * DynamicDetailPresenter constructor; the class keeps no state and its constructor is private.
 */
package com.bravono.mvp.presenter;

import com.bravono.mvp.activity.DynamicDetailActivity;
import com.bravono.mvp.model.DynamicDetailModel;

/**
 * Dagger factory for DynamicDetailPresenter, used by the generated component code.
 */
public final class DynamicDetailPresenterFactory {

  private DynamicDetailPresenterFactory() {
  }

  /**
   * Proxies the {@link DynamicDetailPresenter} constructor; each call builds a new presenter.
   */
  public static DynamicDetailPresenter providePresenter(DynamicDetailActivity view, DynamicDetailModel model) {
    return new DynamicDetailPresenter(view, model);
  }
}
