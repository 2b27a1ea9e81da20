/*
 * Holds one static method that passes an activity view and its model, in that order, to the
 * FixPasswordPresenter constructor; the class keeps no state and cannot be instantiated.
 */
package com.bravono.mvp.presenter;

import com.bravono.mvp.activity.FixPasswordActivity;
import com.bravono.mvp.model.FixPasswordModel;

/**
 * Dagger factory for FixPasswordPresenter, used by the generated component code.
 */
public final class FixPasswordPresenterFactory {

  private FixPasswordPresenterFactory() {
  }

  /**
   * Proxies the {@link FixPasswordPresenter} constructor; each call builds a new presenter.
   */
  public static FixPasswordPresenter providePresenter(FixPasswordActivity view, FixPasswordModel model) {
    return new FixPasswordPresenter(view, model);
  }
}
