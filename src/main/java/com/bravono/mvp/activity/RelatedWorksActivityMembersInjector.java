/*
 * Injects a RelatedWorksActivity. The stored providers for the support and framework fragment
 * injectors and for a RelatedWorksPresenter are each read on every injectMembers call. The
 * fragment injectors are passed to ActivityInjector, and the presenter is placed directly in the
 * activity's mPresenter field, so that field has to stay visible to this package.
 */
package com.bravono.mvp.activity;

import android.support.v4.app.Fragment;

import com.common.activity.ActivityInjector;
import com.bravono.mvp.presenter.RelatedWorksPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class RelatedWorksActivityMembersInjector implements MembersInjector<RelatedWorksActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector;
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector;
  private final Provider<RelatedWorksPresenter> presenterProvider;

  public RelatedWorksActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector,
      Provider<RelatedWorksPresenter> presenterProvider) {
    this.supportFragmentInjector = supportFragmentInjector;
    this.frameworkFragmentInjector = frameworkFragmentInjector;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RelatedWorksActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector,
      Provider<RelatedWorksPresenter> presenterProvider) {
    return new RelatedWorksActivityMembersInjector(supportFragmentInjector, frameworkFragmentInjector, presenterProvider);
  }

  @Override
  public void injectMembers(RelatedWorksActivity instance) {
    ActivityInjector.injectSupportFragmentInjector(instance, supportFragmentInjector.get());
    ActivityInjector.injectFragmentInjector(instance, frameworkFragmentInjector.get());
    // The presenter is assigned only after both fragment injectors, using the provider's value at
    // the time of this call.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * This is a static, direct field write. Calling it again replaces the presenter, and it does no
   * null check.
   */
  public static void injectPresenter(RelatedWorksActivity instance, RelatedWorksPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
