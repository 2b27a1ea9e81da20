package com.bravono.mvp.presenter;

import com.bravono.mvp.activity.CateDetailActivity;
import com.bravono.mvp.model.CateDetailModel;

/**
 * Dagger factory for CateDetailPresenter, used by the generated component code.
 */
public final class CateDetailPresenterFactory {

  private CateDetailPresenterFactory() {
  }

  /**
   * Proxies the {@link CateDetailPresenter} constructor; each call builds a new presenter.
   */
  public static CateDetailPresenter providePresenter(CateDetailActivity view, CateDetailModel model) {
    return new CateDetailPresenter(view, model);
  }
}
