/*
 * Holds one static method that passes a fragment view and its model to the WorksGoodsPresenter
 * constructor; the class keeps no state and cannot be instantiated.
 */
package com.bravono.mvp.presenter;

import com.bravono.mvp.fragment.WorksGoodsFragment;
import com.bravono.mvp.model.WorksGoodsModel;

/**
 * Dagger factory for WorksGoodsPresenter, used by the generated component code.
 */
public final class WorksGoodsPresenterFactory {

  private WorksGoodsPresenterFactory() {
  }

  /**
   * Proxies the {@link WorksGoodsPresenter} constructor; each call builds a new presenter.
   */
  public static WorksGoodsPresenter providePresenter(WorksGoodsFragment view, WorksGoodsModel model) {
    return new WorksGoodsPresenter(view, model);
  }
}
