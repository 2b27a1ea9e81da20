package com.bravono.mvp.activity;

import android.support.v4.app.Fragment;

import com.common.activity.ActivityInjector;
import com.bravono.mvp.presenter.StarUserPresenter;

import dagger.MembersInjector;
import dagger.android.u;

import javax.inject.Provider;

/**
 * Fills StarUserActivity's injected fields through ActivityInjector and sets mPresenter.
 */
public final class StarUserActivity_MembersInjector implements MembersInjector<StarUserActivity> {
  private final Provider<u<Fragment>> supportFragmentInjector;
  private final Provider<u<android.app.Fragment>> fragmentInjector;
  private final Provider<StarUserPresenter> presenterProvider;

  public StarUserActivity_MembersInjector(
      Provider<u<Fragment>> supportFragmentInjector,
      Provider<u<android.app.Fragment>> fragmentInjector,
      Provider<StarUserPresenter> presenterProvider) {
    this.supportFragmentInjector = supportFragmentInjector;
    this.fragmentInjector = fragmentInjector;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StarUserActivity> create(
      Provider<u<Fragment>> supportFragmentInjector,
      Provider<u<android.app.Fragment>> fragmentInjector,
      Provider<StarUserPresenter> presenterProvider) {
    return new StarUserActivity_MembersInjector(
        supportFragmentInjector, fragmentInjector, presenterProvider);
  }

  @Override
  public void injectMembers(StarUserActivity instance) {
    // Each provider is read once per call: support, framework, then presenter.
    ActivityInjector.injectSupportFragmentInjector(instance, supportFragmentInjector.get());
    ActivityInjector.injectFragmentInjector(instance, fragmentInjector.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Direct field write; mPresenter must stay non-private.
   */
  public static void injectPresenter(StarUserActivity instance, StarUserPresenter presenter) {
    instance.mPresenter = presenter;
  }
}
