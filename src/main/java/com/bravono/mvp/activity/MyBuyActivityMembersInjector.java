package com.bravono.mvp.activity;

import android.support.v4.app.Fragment;

import com.common.activity.BaseActivityMembersInjector;
import com.bravono.mvp.presenter.MyBuyPresenter;

import dagger.MembersInjector;
import dagger.android.u;

import javax.inject.Provider;

/**
 * Members injector for MyBuyActivity: two inherited fragment injectors, then the MyBuyPresenter
 * field.
 */
public final class MyBuyActivityMembersInjector implements MembersInjector<MyBuyActivity> {
  private final Provider<u<Fragment>> supportFragmentInjector;
  private final Provider<u<android.app.Fragment>> frameworkFragmentInjector;
  private final Provider<MyBuyPresenter> presenterProvider;

  public MyBuyActivityMembersInjector(
      Provider<u<Fragment>> supportFragmentInjector,
      Provider<u<android.app.Fragment>> frameworkFragmentInjector,
      Provider<MyBuyPresenter> presenterProvider) {
    this.supportFragmentInjector = supportFragmentInjector;
    this.frameworkFragmentInjector = frameworkFragmentInjector;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyBuyActivity> create(
      Provider<u<Fragment>> supportFragmentInjector,
      Provider<u<android.app.Fragment>> frameworkFragmentInjector,
      Provider<MyBuyPresenter> presenterProvider) {
    return new MyBuyActivityMembersInjector(supportFragmentInjector, frameworkFragmentInjector, presenterProvider);
  }

  @Override
  public void injectMembers(MyBuyActivity instance) {
    BaseActivityMembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector.get());
    BaseActivityMembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector.get());
    // Presenter is assigned last, after the base-class fields are already in place.
    injectMPresenter(instance, presenterProvider.get());
  }

  /**
   * Direct field write; making mPresenter private in MyBuyActivity would break this injector.
   */
  public static void injectMPresenter(MyBuyActivity instance, MyBuyPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
