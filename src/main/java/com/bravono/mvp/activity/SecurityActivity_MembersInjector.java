/*
 * Fills a SecurityActivity from three providers held since construction. On injectMembers the two
 * fragment injectors are resolved and passed to ActivityInjector, then a SecurityPresenter is
 * resolved and stored in mPresenter.
 */
package com.bravono.mvp.activity;

import android.support.v4.app.Fragment;

import com.common.activity.ActivityInjector;
import com.bravono.mvp.presenter.SecurityPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SecurityActivity_MembersInjector implements MembersInjector<SecurityActivity> {
  /**
   * Each provider is resolved once per injectMembers call, so whether repeated calls yield the
   * same object is up to whoever builds these providers.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector;
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector;
  private final Provider<SecurityPresenter> presenterProvider;

  public SecurityActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector,
      Provider<SecurityPresenter> presenterProvider) {
    this.supportFragmentInjector = supportFragmentInjector;
    this.fragmentInjector = fragmentInjector;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SecurityActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector,
      Provider<SecurityPresenter> presenterProvider) {
    return new SecurityActivity_MembersInjector(
        supportFragmentInjector, fragmentInjector, presenterProvider);
  }

  /**
   * Each step calls get() at that moment; a failure part way through leaves the later fields
   * untouched.
   */
  @Override
  public void injectMembers(SecurityActivity instance) {
    ActivityInjector.injectSupportFragmentInjector(instance, supportFragmentInjector.get());
    ActivityInjector.injectFragmentInjector(instance, fragmentInjector.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Bypasses the providers entirely and assigns the argument, null included, to the
   * package-visible mPresenter.
   */
  public static void injectPresenter(SecurityActivity instance, SecurityPresenter presenter) {
    instance.mPresenter = presenter;
  }
}
