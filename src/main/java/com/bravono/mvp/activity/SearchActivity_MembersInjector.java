/*
 * Injects a SearchActivity by reading three stored providers when injectMembers runs. The two
 * DispatchingAndroidInjector values go to ActivityInjector's static helpers, and the
 * SearchPresenter is written to mPresenter.
 */
package com.bravono.mvp.activity;

import android.support.v4.app.Fragment;

import com.common.activity.ActivityInjector;
import com.bravono.mvp.presenter.SearchPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  /**
   * The providers are kept unresolved, and each injectMembers call asks them for values again.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector;
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector;
  private final Provider<SearchPresenter> presenterProvider;

  public SearchActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector,
      Provider<SearchPresenter> presenterProvider) {
    this.supportFragmentInjector = supportFragmentInjector;
    this.fragmentInjector = fragmentInjector;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector,
      Provider<SearchPresenter> presenterProvider) {
    return new SearchActivity_MembersInjector(
        supportFragmentInjector, fragmentInjector, presenterProvider);
  }

  /**
   * The order is fixed: support fragment injector, then framework fragment injector, then
   * presenter. An exception from any get() leaves the later fields unset.
   */
  @Override
  public void injectMembers(SearchActivity instance) {
    ActivityInjector.injectSupportFragmentInjector(instance, supportFragmentInjector.get());
    ActivityInjector.injectFragmentInjector(instance, fragmentInjector.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Usable without an injector instance: it only stores the given presenter, null included, in the
   * package-visible mPresenter field.
   */
  public static void injectPresenter(SearchActivity instance, SearchPresenter presenter) {
    instance.mPresenter = presenter;
  }
}
