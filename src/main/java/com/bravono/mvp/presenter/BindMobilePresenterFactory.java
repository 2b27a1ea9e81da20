package com.bravono.mvp.presenter;

import com.bravono.mvp.activity.BindMobileActivity;
import com.bravono.mvp.model.BindMobileModel;

/**
 * Dagger factory for BindMobilePresenter, used by the generated component code.
 */
public final class BindMobilePresenterFactory {

  private BindMobilePresenterFactory() {
  }

  /**
   * Proxies the {@link BindMobilePresenter} constructor; each call builds a new presenter.
   */
  public static BindMobilePresenter providePresenter(BindMobileActivity view, BindMobileModel model) {
    return new BindMobilePresenter(view, model);
  }
}
