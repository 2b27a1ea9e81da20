/*
 * Injects a SearchTopicItemFragment: providers for a DispatchingAndroidInjector and a
 * SearchTopicPresenter are kept from construction, and injectMembers fetches from both, passes the
 * injector to FragmentInjector and then writes the presenter into the fragment.
 */
package com.bravono.mvp.fragment;

import android.support.v4.app.Fragment;

import com.common.fragment.FragmentInjector;
import com.bravono.mvp.presenter.SearchTopicPresenter;

import dagger.android.DispatchingAndroidInjector;

public final class SearchTopicItemFragment_MembersInjector implements dagger.MembersInjector<SearchTopicItemFragment> {
  private final javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
  /**
   * Its value becomes the fragment's mPresenter, the presenter that onRetry, onRefresh and
   * onLoadMore call.
   */
  private final javax.inject.Provider<SearchTopicPresenter> presenterProvider;

  public SearchTopicItemFragment_MembersInjector(javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector, javax.inject.Provider<SearchTopicPresenter> presenterProvider) {
    this.fragmentInjector = fragmentInjector;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<SearchTopicItemFragment> create(javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector, javax.inject.Provider<SearchTopicPresenter> presenterProvider) {

      return new SearchTopicItemFragment_MembersInjector(fragmentInjector, presenterProvider);
  }

  @Override
  public void injectMembers(SearchTopicItemFragment instance) {
    // Runs before the presenter assignment; a throw here leaves mPresenter unset by this call.
    FragmentInjector.injectSupportFragmentInjector(instance,fragmentInjector.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the package-visible field directly and overwrites any earlier value.
   */
  public static void injectPresenter(SearchTopicItemFragment instance, SearchTopicPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
