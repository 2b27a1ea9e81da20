/*
 * Injects a StarLightActivity from three providers. Construction only stores them, and
 * injectMembers resolves the support and framework fragment injectors for ActivityInjector before
 * placing the StarLightPresenter in mPresenter.
 */
package com.bravono.mvp.activity;

import android.support.v4.app.Fragment;

import com.common.activity.ActivityInjector;
import com.bravono.mvp.presenter.StarLightPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class StarLightActivity_MembersInjector implements MembersInjector<StarLightActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector;
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector;
  private final Provider<StarLightPresenter> presenterProvider;

  /**
   * Assigns the three providers without resolving them; a null argument is accepted here.
   */
  public StarLightActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector,
      Provider<StarLightPresenter> presenterProvider) {
    this.supportFragmentInjector = supportFragmentInjector;
    this.fragmentInjector = fragmentInjector;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory with the same parameters and behaviour as the constructor.
   */
  public static MembersInjector<StarLightActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector,
      Provider<StarLightPresenter> presenterProvider) {
    return new StarLightActivity_MembersInjector(
        supportFragmentInjector, fragmentInjector, presenterProvider);
  }

  /**
   * The fragment injectors are set before the presenter; an exception from any get() ends
   * injection with the later fields unset.
   */
  @Override
  public void injectMembers(StarLightActivity instance) {
    ActivityInjector.injectSupportFragmentInjector(instance, supportFragmentInjector.get());
    ActivityInjector.injectFragmentInjector(instance, fragmentInjector.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the presenter to mPresenter without going through presenterProvider.
   */
  public static void injectPresenter(StarLightActivity instance, StarLightPresenter presenter) {
    instance.mPresenter = presenter;
  }
}
