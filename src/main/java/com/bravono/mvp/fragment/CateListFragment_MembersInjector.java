/*
 * Wires a CateListFragment: providers for a DispatchingAndroidInjector and a CateListPresenter are
 * stored at construction and read during injectMembers, which passes the injector to
 * FragmentInjector and writes the presenter straight into the fragment.
 */
package com.bravono.mvp.fragment;

import android.support.v4.app.Fragment;

import com.common.fragment.FragmentInjector;
import com.bravono.mvp.presenter.CateListPresenter;

import dagger.android.DispatchingAndroidInjector;

public final class CateListFragment_MembersInjector implements dagger.MembersInjector<CateListFragment> {
  /**
   * Read once per injectMembers call; the fetched injector is handed on, not kept here.
   */
  private final javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
  private final javax.inject.Provider<CateListPresenter> presenterProvider;

  public CateListFragment_MembersInjector(javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector, javax.inject.Provider<CateListPresenter> presenterProvider) {
    this.fragmentInjector = fragmentInjector;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<CateListFragment> create(javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector, javax.inject.Provider<CateListPresenter> presenterProvider) {

      return new CateListFragment_MembersInjector(fragmentInjector, presenterProvider);
  }

  @Override
  public void injectMembers(CateListFragment instance) {
    FragmentInjector.injectSupportFragmentInjector(instance,fragmentInjector.get());
    // Comes after the injector step, so this injector has not yet set the presenter field while
    // that helper runs.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CateListFragment instance, CateListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
