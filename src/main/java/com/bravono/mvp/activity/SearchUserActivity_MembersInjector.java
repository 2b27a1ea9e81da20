/*
 * Resolves the two DispatchingAndroidInjector providers each time injectMembers runs and passes
 * the results to ActivityInjector, the support-library one first.
 */
package com.bravono.mvp.activity;

import android.support.v4.app.Fragment;

import com.common.activity.ActivityInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Only the two Provider<DispatchingAndroidInjector<...>> values are injected; SearchUserActivity gets no presenter here.
 */
public final class SearchUserActivity_MembersInjector implements MembersInjector<SearchUserActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector;
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector;

  /**
   * Stores the providers without calling get(); nothing is resolved until injectMembers runs.
   */
  public SearchUserActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector) {
    this.supportFragmentInjector = supportFragmentInjector;
    this.fragmentInjector = fragmentInjector;
  }

  /**
   * Static factory equivalent to the constructor. Null providers are accepted here and only fail
   * inside injectMembers when get() is called on them.
   */
  public static MembersInjector<SearchUserActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector) {
    return new SearchUserActivity_MembersInjector(supportFragmentInjector, fragmentInjector);
  }

  /**
   * If the first get() throws, the framework fragment injector is never set on the activity.
   */
  @Override
  public void injectMembers(SearchUserActivity instance) {
    ActivityInjector.injectSupportFragmentInjector(instance, supportFragmentInjector.get());
    ActivityInjector.injectFragmentInjector(instance, fragmentInjector.get());
  }
}
