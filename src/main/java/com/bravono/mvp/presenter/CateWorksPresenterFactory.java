/*
 * Holds one static method that hands a fragment view and its model, in that order, to the
 * CateWorksPresenter constructor; it keeps no state and cannot be instantiated.
 */
package com.bravono.mvp.presenter;

import com.bravono.mvp.fragment.CateWorksFragment;
import com.bravono.mvp.model.CateWorksModel;

/**
 * Dagger factory for CateWorksPresenter, used by the generated component code.
 */
public final class CateWorksPresenterFactory {

  private CateWorksPresenterFactory() {
  }

  /**
   * Proxies the {@link CateWorksPresenter} constructor; each call builds a new presenter.
   */
  public static CateWorksPresenter providePresenter(CateWorksFragment view, CateWorksModel model) {
    return new CateWorksPresenter(view, model);
  }
}
