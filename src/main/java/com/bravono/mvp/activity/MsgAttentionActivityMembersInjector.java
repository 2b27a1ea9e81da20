/*
 * Injects a MsgAttentionActivity from three providers held since construction. injectMembers asks
 * each provider for a value, passes the support and framework fragment injectors to
 * ActivityInjector, and then writes the presenter into the activity's mPresenter field. Because
 * injectPresenter assigns that field directly, it must stay visible to this package.
 */
package com.bravono.mvp.activity;

import android.support.v4.app.Fragment;

import com.common.activity.ActivityInjector;
import com.bravono.mvp.presenter.MsgAttentionPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MsgAttentionActivityMembersInjector implements MembersInjector<MsgAttentionActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector;
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector;
  private final Provider<MsgAttentionPresenter> presenterProvider;

  public MsgAttentionActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector,
      Provider<MsgAttentionPresenter> presenterProvider) {
    this.supportFragmentInjector = supportFragmentInjector;
    this.frameworkFragmentInjector = frameworkFragmentInjector;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MsgAttentionActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector,
      Provider<MsgAttentionPresenter> presenterProvider) {
    return new MsgAttentionActivityMembersInjector(supportFragmentInjector, frameworkFragmentInjector, presenterProvider);
  }

  @Override
  public void injectMembers(MsgAttentionActivity instance) {
    ActivityInjector.injectSupportFragmentInjector(instance, supportFragmentInjector.get());
    ActivityInjector.injectFragmentInjector(instance, frameworkFragmentInjector.get());
    // The presenter goes in last, after both fragment injectors are set. Whatever the provider
    // returns, null included, is stored without a check.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Being static, this lets a caller that already holds a presenter set it without building an
   * injector. Each call overwrites any earlier value.
   */
  public static void injectPresenter(MsgAttentionActivity instance, MsgAttentionPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
