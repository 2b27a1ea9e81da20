/*
 * Holds one static method that passes a fragment view and its model, in that order, to the
 * FavoriteGoodsPresenter constructor; the class keeps no state and cannot be instantiated.
 */
package com.bravono.mvp.presenter;

import com.bravono.mvp.fragment.FavoriteGoodsFragment;
import com.bravono.mvp.model.FavoriteGoodsModel;

/**
 * Dagger factory for FavoriteGoodsPresenter, used by the generated component code.
 */
public final class FavoriteGoodsPresenterFactory {

  private FavoriteGoodsPresenterFactory() {
  }

  /**
   * Proxies the {@link FavoriteGoodsPresenter} constructor; each call builds a new presenter.
   */
  public static FavoriteGoodsPresenter providePresenter(FavoriteGoodsFragment view, FavoriteGoodsModel model) {
    return new FavoriteGoodsPresenter(view, model);
  }
}
