/*
 * Supplies a StarUserActivity with two fragment injectors and a StarUserPresenter. Providers for
 * all three are held from construction and read only when injectMembers runs, in the order the
 * fields are declared.
 */
package com.bravono.mvp.activity;

import android.support.v4.app.Fragment;

import com.common.activity.ActivityInjector;
import com.bravono.mvp.presenter.StarUserPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class StarUserActivity_MembersInjector implements MembersInjector<StarUserActivity> {
  /**
   * These providers are unresolved; the object each yields is whatever get() returns at injection
   * time.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector;
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector;
  private final Provider<StarUserPresenter> presenterProvider;

  public StarUserActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector,
      Provider<StarUserPresenter> presenterProvider) {
    this.supportFragmentInjector = supportFragmentInjector;
    this.fragmentInjector = fragmentInjector;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Builds a new injector on every call; no instance is shared between calls.
   */
  public static MembersInjector<StarUserActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector,
      Provider<StarUserPresenter> presenterProvider) {
    return new StarUserActivity_MembersInjector(
        supportFragmentInjector, fragmentInjector, presenterProvider);
  }

  /**
   * Delegates the first two assignments to ActivityInjector and the third to injectPresenter; a
   * provider that throws stops the sequence.
   */
  @Override
  public void injectMembers(StarUserActivity instance) {
    ActivityInjector.injectSupportFragmentInjector(instance, supportFragmentInjector.get());
    ActivityInjector.injectFragmentInjector(instance, fragmentInjector.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Plain field assignment into the package-visible mPresenter; null is stored unchanged.
   */
  public static void injectPresenter(StarUserActivity instance, StarUserPresenter presenter) {
    instance.mPresenter = presenter;
  }
}
