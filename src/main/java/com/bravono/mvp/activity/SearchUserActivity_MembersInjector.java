package com.bravono.mvp.activity;

import android.support.v4.app.Fragment;

import com.common.activity.ActivityInjector;

import dagger.MembersInjector;
import dagger.android.u;

import javax.inject.Provider;

/**
 * Only the two Provider<u<...>> values are injected; SearchUserActivity gets no presenter here.
 */
public final class SearchUserActivity_MembersInjector implements MembersInjector<SearchUserActivity> {
  private final Provider<u<Fragment>> supportFragmentInjector;
  private final Provider<u<android.app.Fragment>> fragmentInjector;

  public SearchUserActivity_MembersInjector(
      Provider<u<Fragment>> supportFragmentInjector,
      Provider<u<android.app.Fragment>> fragmentInjector) {
    this.supportFragmentInjector = supportFragmentInjector;
    this.fragmentInjector = fragmentInjector;
  }

  public static MembersInjector<SearchUserActivity> create(
      Provider<u<Fragment>> supportFragmentInjector,
      Provider<u<android.app.Fragment>> fragmentInjector) {
    return new SearchUserActivity_MembersInjector(supportFragmentInjector, fragmentInjector);
  }

  @Override
  public void injectMembers(SearchUserActivity instance) {
    // Each provider is read once per call, support before framework.
    ActivityInjector.injectSupportFragmentInjector(instance, supportFragmentInjector.get());
    ActivityInjector.injectFragmentInjector(instance, fragmentInjector.get());
  }
}
