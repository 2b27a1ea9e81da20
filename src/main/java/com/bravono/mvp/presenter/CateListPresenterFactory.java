package com.bravono.mvp.presenter;

import com.bravono.mvp.fragment.CateListFragment;
import com.bravono.mvp.model.CateListModel;

/**
 * Dagger factory for CateListPresenter, used by the generated component code.
 */
public final class CateListPresenterFactory {

  private CateListPresenterFactory() {
  }

  /**
   * Proxies the {@link CateListPresenter} constructor; each call builds a new presenter.
   */
  public static CateListPresenter providePresenter(CateListFragment view, CateListModel model) {
    return new CateListPresenter(view, model);
  }
}
