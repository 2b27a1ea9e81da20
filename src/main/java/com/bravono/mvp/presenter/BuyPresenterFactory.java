package com.bravono.mvp.presenter;

import com.bravono.mvp.fragment.BuyFragment;
import com.bravono.mvp.model.BuyModel;

/**
 * Dagger factory for BuyPresenter, used by the generated component code.
 */
public final class BuyPresenterFactory {

  private BuyPresenterFactory() {
  }

  /**
   * Proxies the {@link BuyPresenter} constructor; each call builds a new presenter.
   */
  public static BuyPresenter providePresenter(BuyFragment view, BuyModel model) {
    return new BuyPresenter(view, model);
  }
}
