/*
 * Puts the providers' values into an AttentionActivity. The providers are stored at construction
 * and read only inside injectMembers, which sends the two fragment injectors through
 * ActivityInjector and assigns the presenter last.
 */
package com.bravono.mvp.activity;

import android.support.v4.app.Fragment;

import com.common.activity.ActivityInjector;
import com.bravono.mvp.presenter.AttentionPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills AttentionActivity's injected fields. The two Provider<DispatchingAndroidInjector<...>> values go to
 * ActivityInjector, and the presenter goes to mPresenter.
 */
public final class AttentionActivity_MembersInjector implements MembersInjector<AttentionActivity> {
  /**
   * The fields hold providers rather than values, so get() runs on each injectMembers call and
   * never at construction.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector;
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector;
  private final Provider<AttentionPresenter> presenterProvider;

  public AttentionActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector,
      Provider<AttentionPresenter> presenterProvider) {
    this.supportFragmentInjector = supportFragmentInjector;
    this.fragmentInjector = fragmentInjector;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Takes the same argument order as the constructor and does no checks, so a null provider only
   * fails when injectMembers calls get() on it.
   */
  public static MembersInjector<AttentionActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector,
      Provider<AttentionPresenter> presenterProvider) {
    return new AttentionActivity_MembersInjector(
        supportFragmentInjector, fragmentInjector, presenterProvider);
  }

  /**
   * A provider that throws stops the steps after it, which can leave the activity with only some
   * fields set.
   */
  @Override
  public void injectMembers(AttentionActivity instance) {
    ActivityInjector.injectSupportFragmentInjector(instance, supportFragmentInjector.get());
    ActivityInjector.injectFragmentInjector(instance, fragmentInjector.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns mPresenter directly, so that field must be visible within the package; passing null
   * simply stores null.
   */
  public static void injectPresenter(AttentionActivity instance, AttentionPresenter presenter) {
    instance.mPresenter = presenter;
  }
}
