/*
 * Has one static method that passes an activity view and its model to the HomePresenter
 * constructor; it stores nothing and cannot be instantiated.
 */
package com.bravono.mvp.presenter;

import com.bravono.mvp.activity.HomeActivity;
import com.bravono.mvp.model.HomeModel;

/**
 * Dagger factory for HomePresenter, used by the generated component code.
 */
public final class HomePresenterFactory {

  private HomePresenterFactory() {
  }

  /**
   * Proxies the {@link HomePresenter} constructor; each call builds a new presenter.
   */
  public static HomePresenter providePresenter(HomeActivity view, HomeModel model) {
    return new HomePresenter(view, model);
  }
}
