/*
 * Holds one static method that passes an activity view and its model, in that order, to the
 * CompleteInfoPresenter constructor; the class keeps no state and cannot be instantiated.
 */
package com.bravono.mvp.presenter;

import com.bravono.mvp.activity.CompleteInfoActivity;
import com.bravono.mvp.model.CompleteInfoModel;

/**
 * Dagger factory for CompleteInfoPresenter, used by the generated component code.
 */
public final class CompleteInfoPresenterFactory {

  private CompleteInfoPresenterFactory() {
  }

  /**
   * Proxies the {@link CompleteInfoPresenter} constructor; each call builds a new presenter.
   */
  public static CompleteInfoPresenter providePresenter(CompleteInfoActivity view, CompleteInfoModel model) {
    return new CompleteInfoPresenter(view, model);
  }
}
