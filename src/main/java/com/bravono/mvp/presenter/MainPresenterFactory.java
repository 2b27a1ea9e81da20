/*
 * Has one static method that passes an activity view and its model to the MainPresenter
 * constructor; it stores nothing and cannot be instantiated.
 */
package com.bravono.mvp.presenter;

import com.bravono.mvp.activity.MainActivity;
import com.bravono.mvp.model.MainModel;

/**
 * Dagger factory for MainPresenter, used by the generated component code.
 */
public final class MainPresenterFactory {

  private MainPresenterFactory() {
  }

  /**
   * Proxies the {@link MainPresenter} constructor; each call builds a new presenter.
   */
  public static MainPresenter providePresenter(MainActivity view, MainModel model) {
    return new MainPresenter(view, model);
  }
}
