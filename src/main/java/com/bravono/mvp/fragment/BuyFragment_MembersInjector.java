/*
 * Supplies a BuyFragment with its dependencies: each injectMembers call fetches a
 * DispatchingAndroidInjector and a BuyPresenter from the stored providers and places them on the
 * fragment.
 */
package com.bravono.mvp.fragment;

import android.support.v4.app.Fragment;

import com.common.fragment.FragmentInjector;
import com.bravono.mvp.presenter.BuyPresenter;

import dagger.android.DispatchingAndroidInjector;

public final class BuyFragment_MembersInjector implements dagger.MembersInjector<BuyFragment> {
  private final javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
  private final javax.inject.Provider<BuyPresenter> presenterProvider;

  public BuyFragment_MembersInjector(javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector, javax.inject.Provider<BuyPresenter> presenterProvider) {
    this.fragmentInjector = fragmentInjector;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that only wraps the two providers; nothing is fetched until injectMembers runs.
   */
  public static dagger.MembersInjector<BuyFragment> create(javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector, javax.inject.Provider<BuyPresenter> presenterProvider) {

      return new BuyFragment_MembersInjector(fragmentInjector, presenterProvider);
  }

  @Override
  public void injectMembers(BuyFragment instance) {
    // The injector goes in first through the shared FragmentInjector helper, then the presenter
    // field is set.
    FragmentInjector.injectSupportFragmentInjector(instance,fragmentInjector.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Plain field assignment with no checks, so mPresenter must stay visible to this package.
   */
  public static void injectPresenter(BuyFragment instance, BuyPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
