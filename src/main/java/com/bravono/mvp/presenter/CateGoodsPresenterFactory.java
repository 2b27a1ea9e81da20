package com.bravono.mvp.presenter;

import com.bravono.mvp.fragment.CateGoodsFragment;
import com.bravono.mvp.model.CateGoodsModel;

/**
 * Dagger factory for CateGoodsPresenter, used by the generated component code.
 */
public final class CateGoodsPresenterFactory {

  private CateGoodsPresenterFactory() {
  }

  /**
   * Proxies the {@link CateGoodsPresenter} constructor; each call builds a new presenter.
   */
  public static CateGoodsPresenter providePresenter(CateGoodsFragment view, CateGoodsModel model) {
    return new CateGoodsPresenter(view, model);
  }
}
