package com.bravono.mvp.presenter;

import com.bravono.mvp.fragment.AttentionFragment;
import com.bravono.mvp.model.AttentionTabModel;

/**
 * Dagger factory for AttentionTabPresenter, used by the generated component code.
 */
public final class AttentionTabPresenterFactory {

  private AttentionTabPresenterFactory() {
  }

  /**
   * Proxies the {@link AttentionTabPresenter} constructor; each call builds a new presenter.
   */
  public static AttentionTabPresenter providePresenter(AttentionFragment view, AttentionTabModel model) {
    return new AttentionTabPresenter(view, model);
  }
}
