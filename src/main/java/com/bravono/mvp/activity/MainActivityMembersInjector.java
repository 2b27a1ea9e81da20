package com.bravono.mvp.activity;

import com.bravono.mvp.presenter.MainPresenter;

/**
 * Dagger members injector for MainActivity's presenter field; the component sets the fragment
 * injectors through ActivityInjector first.
 */
public final class MainActivityMembersInjector {

  private MainActivityMembersInjector() {
  }

  /**
   * Assigns the package-visible mPresenter field directly.
   */
  public static void injectPresenter(MainActivity instance, MainPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
