/*
 * Injects a MsgCommentActivity. The fragment-injector and presenter providers are stored at
 * construction and read on every injectMembers call. Both fragment injectors go through
 * ActivityInjector, and then the MsgCommentPresenter is assigned straight to the activity's
 * mPresenter, which must therefore stay reachable from this package.
 */
package com.bravono.mvp.activity;

import android.support.v4.app.Fragment;

import com.common.activity.ActivityInjector;
import com.bravono.mvp.presenter.MsgCommentPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MsgCommentActivityMembersInjector implements MembersInjector<MsgCommentActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector;
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector;
  private final Provider<MsgCommentPresenter> presenterProvider;

  public MsgCommentActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector,
      Provider<MsgCommentPresenter> presenterProvider) {
    this.supportFragmentInjector = supportFragmentInjector;
    this.frameworkFragmentInjector = frameworkFragmentInjector;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MsgCommentActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector,
      Provider<MsgCommentPresenter> presenterProvider) {
    return new MsgCommentActivityMembersInjector(supportFragmentInjector, frameworkFragmentInjector, presenterProvider);
  }

  @Override
  public void injectMembers(MsgCommentActivity instance) {
    ActivityInjector.injectSupportFragmentInjector(instance, supportFragmentInjector.get());
    ActivityInjector.injectFragmentInjector(instance, frameworkFragmentInjector.get());
    // The order is fixed: the support injector, the framework injector, then the presenter, each
    // taken from its provider at the time of this call.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * This is a plain field write with no null check, so calling it twice leaves the second
   * presenter in place.
   */
  public static void injectPresenter(MsgCommentActivity instance, MsgCommentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
