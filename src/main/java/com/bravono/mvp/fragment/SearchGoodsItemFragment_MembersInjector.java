/*
 * Supplies a SearchGoodsItemFragment with a DispatchingAndroidInjector and a
 * SearchGoodsItemPresenter, both taken from providers kept since construction and fetched again
 * from them on every injectMembers call.
 */
package com.bravono.mvp.fragment;

import android.support.v4.app.Fragment;

import com.common.fragment.FragmentInjector;
import com.bravono.mvp.presenter.SearchGoodsItemPresenter;

import dagger.android.DispatchingAndroidInjector;

public final class SearchGoodsItemFragment_MembersInjector implements dagger.MembersInjector<SearchGoodsItemFragment> {
  private final javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
  /**
   * Its value lands in the fragment's package-visible mPresenter field through injectPresenter.
   */
  private final javax.inject.Provider<SearchGoodsItemPresenter> presenterProvider;

  public SearchGoodsItemFragment_MembersInjector(javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector, javax.inject.Provider<SearchGoodsItemPresenter> presenterProvider) {
    this.fragmentInjector = fragmentInjector;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<SearchGoodsItemFragment> create(javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector, javax.inject.Provider<SearchGoodsItemPresenter> presenterProvider) {

      return new SearchGoodsItemFragment_MembersInjector(fragmentInjector, presenterProvider);
  }

  @Override
  public void injectMembers(SearchGoodsItemFragment instance) {
    // The injector step runs first and the presenter step second; both modify the same fragment
    // object passed in.
    FragmentInjector.injectSupportFragmentInjector(instance,fragmentInjector.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Public and static, so other code can assign the presenter directly and bypass the providers.
   */
  public static void injectPresenter(SearchGoodsItemFragment instance, SearchGoodsItemPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
