/*
 * Holds one static method that passes an activity view and its model, in that order, to the
 * MsgAttentionPresenter constructor; the class keeps no state and cannot be instantiated.
 */
package com.bravono.mvp.presenter;

import com.bravono.mvp.activity.MsgAttentionActivity;
import com.bravono.mvp.model.MsgAttentionModel;

/**
 * Dagger factory for MsgAttentionPresenter, used by the generated component code.
 */
public final class MsgAttentionPresenterFactory {

  private MsgAttentionPresenterFactory() {
  }

  /**
   * Proxies the {@link MsgAttentionPresenter} constructor; each call builds a new presenter.
   */
  public static MsgAttentionPresenter providePresenter(MsgAttentionActivity view, MsgAttentionModel model) {
    return new MsgAttentionPresenter(view, model);
  }
}
