/*
 * Has one static method that passes a fragment view and its model to the DiscoverPresenter
 * constructor; it stores nothing and cannot be instantiated.
 */
package com.bravono.mvp.presenter;

import com.bravono.mvp.fragment.DiscoverFragment;
import com.bravono.mvp.model.DiscoverModel;

/**
 * Dagger factory for DiscoverPresenter, used by the generated component code.
 */
public final class DiscoverPresenterFactory {

  private DiscoverPresenterFactory() {
  }

  /**
   * Proxies the {@link DiscoverPresenter} constructor; each call builds a new presenter.
   */
  public static DiscoverPresenter providePresenter(DiscoverFragment view, DiscoverModel model) {
    return new DiscoverPresenter(view, model);
  }
}
