/*
 * Injects a PublishActivity from three providers captured once at construction. Every
 * injectMembers call reads all three: the two fragment injectors go through ActivityInjector, and
 * the PublishPresenter is written straight into the activity's mPresenter. Because of that direct
 * write, the field cannot be made private without changing this class.
 */
package com.bravono.mvp.activity;

import android.support.v4.app.Fragment;

import com.common.activity.ActivityInjector;
import com.bravono.mvp.presenter.PublishPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PublishActivityMembersInjector implements MembersInjector<PublishActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector;
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector;
  private final Provider<PublishPresenter> presenterProvider;

  public PublishActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector,
      Provider<PublishPresenter> presenterProvider) {
    this.supportFragmentInjector = supportFragmentInjector;
    this.frameworkFragmentInjector = frameworkFragmentInjector;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PublishActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector,
      Provider<PublishPresenter> presenterProvider) {
    return new PublishActivityMembersInjector(supportFragmentInjector, frameworkFragmentInjector, presenterProvider);
  }

  @Override
  public void injectMembers(PublishActivity instance) {
    ActivityInjector.injectSupportFragmentInjector(instance, supportFragmentInjector.get());
    ActivityInjector.injectFragmentInjector(instance, frameworkFragmentInjector.get());
    // The presenter comes last in the order, after the support and framework fragment injectors.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * This setter is static and unchecked: any presenter, null included, replaces the current field
   * value.
   */
  public static void injectPresenter(PublishActivity instance, PublishPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
