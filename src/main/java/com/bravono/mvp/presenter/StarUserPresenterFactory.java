/*
 * Has one static method that passes an activity view and its model to the StarUserPresenter
 * constructor; the class keeps no state and cannot be instantiated.
 */
package com.bravono.mvp.presenter;

import com.bravono.mvp.activity.StarUserActivity;
import com.bravono.mvp.model.StarUserModel;

/**
 * Dagger factory for StarUserPresenter, used by the generated component code.
 */
public final class StarUserPresenterFactory {

  private StarUserPresenterFactory() {
  }

  /**
   * Proxies the {@link StarUserPresenter} constructor; each call builds a new presenter.
   */
  public static StarUserPresenter providePresenter(StarUserActivity view, StarUserModel model) {
    return new StarUserPresenter(view, model);
  }
}
