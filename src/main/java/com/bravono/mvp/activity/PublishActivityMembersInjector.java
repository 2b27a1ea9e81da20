package com.bravono.mvp.activity;

import android.support.v4.app.Fragment;

import com.common.activity.BaseActivityMembersInjector;
import com.bravono.mvp.presenter.PublishPresenter;

import dagger.MembersInjector;
import dagger.android.u;

import javax.inject.Provider;

/**
 * Members injector for PublishActivity, setting base fragment injectors and then its
 * PublishPresenter.
 */
public final class PublishActivityMembersInjector implements MembersInjector<PublishActivity> {
  private final Provider<u<Fragment>> supportFragmentInjector;
  private final Provider<u<android.app.Fragment>> frameworkFragmentInjector;
  private final Provider<PublishPresenter> presenterProvider;

  public PublishActivityMembersInjector(
      Provider<u<Fragment>> supportFragmentInjector,
      Provider<u<android.app.Fragment>> frameworkFragmentInjector,
      Provider<PublishPresenter> presenterProvider) {
    this.supportFragmentInjector = supportFragmentInjector;
    this.frameworkFragmentInjector = frameworkFragmentInjector;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PublishActivity> create(
      Provider<u<Fragment>> supportFragmentInjector,
      Provider<u<android.app.Fragment>> frameworkFragmentInjector,
      Provider<PublishPresenter> presenterProvider) {
    return new PublishActivityMembersInjector(supportFragmentInjector, frameworkFragmentInjector, presenterProvider);
  }

  @Override
  public void injectMembers(PublishActivity instance) {
    BaseActivityMembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector.get());
    BaseActivityMembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector.get());
    // Subclass field injection follows the two base-class assignments.
    injectMPresenter(instance, presenterProvider.get());
  }

  /**
   * Relies on PublishActivity.mPresenter being accessible from this package; the value is stored
   * as given, with no null check.
   */
  public static void injectMPresenter(PublishActivity instance, PublishPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
