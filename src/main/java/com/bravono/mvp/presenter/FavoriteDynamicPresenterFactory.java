/*
 * Holds one static method that passes a fragment view and its model, in that order, to the
 * FavoriteDynamicPresenter constructor; the class keeps no state and cannot be instantiated.
 */
package com.bravono.mvp.presenter;

import com.bravono.mvp.fragment.FavoriteDynamicFragment;
import com.bravono.mvp.model.FavoriteDynamicModel;

/**
 * Dagger factory for FavoriteDynamicPresenter, used by the generated component code.
 */
public final class FavoriteDynamicPresenterFactory {

  private FavoriteDynamicPresenterFactory() {
  }

  /**
   * Proxies the {@link FavoriteDynamicPresenter} constructor; each call builds a new presenter.
   */
  public static FavoriteDynamicPresenter providePresenter(FavoriteDynamicFragment view, FavoriteDynamicModel model) {
    return new FavoriteDynamicPresenter(view, model);
  }
}
