/*
 * Completes a DiscoverFragment after it is built: two providers kept from construction supply a
 * DispatchingAndroidInjector and a DiscoverPresenter each time injectMembers runs, and both end up
 * attached to the fragment.
 */
package com.bravono.mvp.fragment;

import android.support.v4.app.Fragment;

import com.common.fragment.FragmentInjector;
import com.bravono.mvp.presenter.DiscoverPresenter;

import dagger.android.DispatchingAndroidInjector;

public final class DiscoverFragment_MembersInjector implements dagger.MembersInjector<DiscoverFragment> {
  private final javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
  /**
   * Yields the presenter instance that is assigned to the fragment's mPresenter field.
   */
  private final javax.inject.Provider<DiscoverPresenter> presenterProvider;

  public DiscoverFragment_MembersInjector(javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector, javax.inject.Provider<DiscoverPresenter> presenterProvider) {
    this.fragmentInjector = fragmentInjector;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<DiscoverFragment> create(javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector, javax.inject.Provider<DiscoverPresenter> presenterProvider) {

      return new DiscoverFragment_MembersInjector(fragmentInjector, presenterProvider);
  }

  @Override
  public void injectMembers(DiscoverFragment instance) {
    // The shared FragmentInjector helper takes the fragment and the injector; the presenter is set
    // only after that call returns.
    FragmentInjector.injectSupportFragmentInjector(instance,fragmentInjector.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DiscoverFragment instance, DiscoverPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
