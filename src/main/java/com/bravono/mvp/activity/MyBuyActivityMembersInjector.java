/*
 * Injects a MyBuyActivity using three providers given to the constructor or to create. On each
 * injectMembers call, the two fragment injectors are handed to ActivityInjector and the
 * MyBuyPresenter is written into the activity's mPresenter field. That field is assigned directly,
 * so it cannot be private.
 */
package com.bravono.mvp.activity;

import android.support.v4.app.Fragment;

import com.common.activity.ActivityInjector;
import com.bravono.mvp.presenter.MyBuyPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MyBuyActivityMembersInjector implements MembersInjector<MyBuyActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector;
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector;
  private final Provider<MyBuyPresenter> presenterProvider;

  public MyBuyActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector,
      Provider<MyBuyPresenter> presenterProvider) {
    this.supportFragmentInjector = supportFragmentInjector;
    this.frameworkFragmentInjector = frameworkFragmentInjector;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyBuyActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector,
      Provider<MyBuyPresenter> presenterProvider) {
    return new MyBuyActivityMembersInjector(supportFragmentInjector, frameworkFragmentInjector, presenterProvider);
  }

  @Override
  public void injectMembers(MyBuyActivity instance) {
    ActivityInjector.injectSupportFragmentInjector(instance, supportFragmentInjector.get());
    ActivityInjector.injectFragmentInjector(instance, frameworkFragmentInjector.get());
    // The presenter is requested from its provider only here, after the fragment injectors are in
    // place.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a presenter can be assigned without a MembersInjector instance. Any earlier value
   * is replaced and null is not rejected.
   */
  public static void injectPresenter(MyBuyActivity instance, MyBuyPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
