package com.bravono.mvp.activity;

import com.bravono.mvp.presenter.CompleteInfoPresenter;

/**
 * Dagger members injector for CompleteInfoActivity's presenter field; the component sets the fragment
 * injectors through ActivityInjector first.
 */
public final class CompleteInfoActivityMembersInjector {

  private CompleteInfoActivityMembersInjector() {
  }

  /**
   * Assigns the package-visible mPresenter field directly.
   */
  public static void injectPresenter(CompleteInfoActivity instance, CompleteInfoPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
