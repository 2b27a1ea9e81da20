/*
 * Holds one static method that passes an activity view and its model to the StarLightPresenter
 * constructor; the class keeps no state and cannot be instantiated.
 */
package com.bravono.mvp.presenter;

import com.bravono.mvp.activity.StarLightActivity;
import com.bravono.mvp.model.StarLightModel;

/**
 * Dagger factory for StarLightPresenter, used by the generated component code.
 */
public final class StarLightPresenterFactory {

  private StarLightPresenterFactory() {
  }

  /**
   * Proxies the {@link StarLightPresenter} constructor; each call builds a new presenter.
   */
  public static StarLightPresenter providePresenter(StarLightActivity view, StarLightModel model) {
    return new StarLightPresenter(view, model);
  }
}
