/*
 * Holds one static method that passes an activity view and its model, in that order, to the
 * MinorRemindPresenter constructor; the class keeps no state and cannot be instantiated.
 */
package com.bravono.mvp.presenter;

import com.bravono.mvp.activity.MinorRemindActivity;
import com.bravono.mvp.model.MinorRemindModel;

/**
 * Dagger factory for MinorRemindPresenter, used by the generated component code.
 */
public final class MinorRemindPresenterFactory {

  private MinorRemindPresenterFactory() {
  }

  /**
   * Proxies the {@link MinorRemindPresenter} constructor; each call builds a new presenter.
   */
  public static MinorRemindPresenter providePresenter(MinorRemindActivity view, MinorRemindModel model) {
    return new MinorRemindPresenter(view, model);
  }
}
