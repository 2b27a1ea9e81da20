/*
 * Has one static method that passes an activity view and its model to the FansPresenter
 * constructor; it stores nothing and cannot be instantiated.
 */
package com.bravono.mvp.presenter;

import com.bravono.mvp.activity.FansActivity;
import com.bravono.mvp.model.FansModel;

/**
 * Dagger factory for FansPresenter, used by the generated component code.
 */
public final class FansPresenterFactory {

  private FansPresenterFactory() {
  }

  /**
   * Proxies the {@link FansPresenter} constructor; each call builds a new presenter.
   */
  public static FansPresenter providePresenter(FansActivity view, FansModel model) {
    return new FansPresenter(view, model);
  }
}
