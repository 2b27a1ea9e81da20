/*
 * Injects a SetPasswordActivity. The constructor only keeps three providers, and injectMembers
 * resolves them in turn, routing the two fragment injectors through ActivityInjector and writing
 * the SetPasswordPresenter into mPresenter.
 */
package com.bravono.mvp.activity;

import android.support.v4.app.Fragment;

import com.common.activity.ActivityInjector;
import com.bravono.mvp.presenter.SetPasswordPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SetPasswordActivity_MembersInjector implements MembersInjector<SetPasswordActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector;
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector;
  private final Provider<SetPasswordPresenter> presenterProvider;

  /**
   * No provider is called here; the constructor does nothing but assign the three fields.
   */
  public SetPasswordActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector,
      Provider<SetPasswordPresenter> presenterProvider) {
    this.supportFragmentInjector = supportFragmentInjector;
    this.fragmentInjector = fragmentInjector;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory with the constructor's argument order; it performs no null checks.
   */
  public static MembersInjector<SetPasswordActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector,
      Provider<SetPasswordPresenter> presenterProvider) {
    return new SetPasswordActivity_MembersInjector(
        supportFragmentInjector, fragmentInjector, presenterProvider);
  }

  /**
   * The presenter is assigned after both fragment injectors. If an earlier get() throws,
   * mPresenter keeps whatever value it had before.
   */
  @Override
  public void injectMembers(SetPasswordActivity instance) {
    ActivityInjector.injectSupportFragmentInjector(instance, supportFragmentInjector.get());
    ActivityInjector.injectFragmentInjector(instance, fragmentInjector.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns without checking, so null clears mPresenter; the field must not be private for this
   * assignment to compile.
   */
  public static void injectPresenter(SetPasswordActivity instance, SetPasswordPresenter presenter) {
    instance.mPresenter = presenter;
  }
}
