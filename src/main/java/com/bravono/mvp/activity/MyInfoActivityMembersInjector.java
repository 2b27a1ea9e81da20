/*
 * Injects a MyInfoActivity. The constructor keeps providers for the support-library and framework
 * fragment injectors and for a MyInfoPresenter. injectMembers reads each one and first passes the
 * fragment injectors to ActivityInjector, then stores the presenter in the activity's mPresenter
 * field, which needs package or wider visibility for this direct write.
 */
package com.bravono.mvp.activity;

import android.support.v4.app.Fragment;

import com.common.activity.ActivityInjector;
import com.bravono.mvp.presenter.MyInfoPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MyInfoActivityMembersInjector implements MembersInjector<MyInfoActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector;
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector;
  private final Provider<MyInfoPresenter> presenterProvider;

  public MyInfoActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector,
      Provider<MyInfoPresenter> presenterProvider) {
    this.supportFragmentInjector = supportFragmentInjector;
    this.frameworkFragmentInjector = frameworkFragmentInjector;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyInfoActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector,
      Provider<MyInfoPresenter> presenterProvider) {
    return new MyInfoActivityMembersInjector(supportFragmentInjector, frameworkFragmentInjector, presenterProvider);
  }

  @Override
  public void injectMembers(MyInfoActivity instance) {
    ActivityInjector.injectSupportFragmentInjector(instance, supportFragmentInjector.get());
    ActivityInjector.injectFragmentInjector(instance, frameworkFragmentInjector.get());
    // The presenter is set after both fragment injectors; its value comes from the provider at the
    // time of this call.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The assignment overwrites whatever mPresenter held and does not check for null.
   */
  public static void injectPresenter(MyInfoActivity instance, MyInfoPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
