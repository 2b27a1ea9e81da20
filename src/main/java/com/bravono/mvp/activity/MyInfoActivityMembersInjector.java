package com.bravono.mvp.activity;

import android.support.v4.app.Fragment;

import com.common.activity.BaseActivityMembersInjector;
import com.bravono.mvp.presenter.MyInfoPresenter;

import dagger.MembersInjector;
import dagger.android.u;

import javax.inject.Provider;

/**
 * Members injector for MyInfoActivity: the inherited fragment injectors, then the MyInfoPresenter
 * field.
 */
public final class MyInfoActivityMembersInjector implements MembersInjector<MyInfoActivity> {
  private final Provider<u<Fragment>> supportFragmentInjector;
  private final Provider<u<android.app.Fragment>> frameworkFragmentInjector;
  private final Provider<MyInfoPresenter> presenterProvider;

  public MyInfoActivityMembersInjector(
      Provider<u<Fragment>> supportFragmentInjector,
      Provider<u<android.app.Fragment>> frameworkFragmentInjector,
      Provider<MyInfoPresenter> presenterProvider) {
    this.supportFragmentInjector = supportFragmentInjector;
    this.frameworkFragmentInjector = frameworkFragmentInjector;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyInfoActivity> create(
      Provider<u<Fragment>> supportFragmentInjector,
      Provider<u<android.app.Fragment>> frameworkFragmentInjector,
      Provider<MyInfoPresenter> presenterProvider) {
    return new MyInfoActivityMembersInjector(supportFragmentInjector, frameworkFragmentInjector, presenterProvider);
  }

  @Override
  public void injectMembers(MyInfoActivity instance) {
    BaseActivityMembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector.get());
    BaseActivityMembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector.get());
    // The presenter comes from its provider each time injectMembers runs.
    injectMPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the package-visible mPresenter field; it is also callable on its own, without the base
   * fields.
   */
  public static void injectMPresenter(MyInfoActivity instance, MyInfoPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
