/*
 * Populates a CateWorksFragment with its collaborators: injectMembers fetches a
 * DispatchingAndroidInjector and a CateWorksPresenter from the providers given to the constructor
 * or to create, then applies them in that order.
 */
package com.bravono.mvp.fragment;

import android.support.v4.app.Fragment;

import com.common.fragment.FragmentInjector;
import com.bravono.mvp.presenter.CateWorksPresenter;

import dagger.android.DispatchingAndroidInjector;

public final class CateWorksFragment_MembersInjector implements dagger.MembersInjector<CateWorksFragment> {
  private final javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
  private final javax.inject.Provider<CateWorksPresenter> presenterProvider;

  public CateWorksFragment_MembersInjector(javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector, javax.inject.Provider<CateWorksPresenter> presenterProvider) {
    this.fragmentInjector = fragmentInjector;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Same as calling the constructor; both providers are held unchanged for later injectMembers
   * calls.
   */
  public static dagger.MembersInjector<CateWorksFragment> create(javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector, javax.inject.Provider<CateWorksPresenter> presenterProvider) {

      return new CateWorksFragment_MembersInjector(fragmentInjector, presenterProvider);
  }

  @Override
  public void injectMembers(CateWorksFragment instance) {
    FragmentInjector.injectSupportFragmentInjector(instance,fragmentInjector.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Direct write of the package-visible mPresenter field; whatever instance the caller passes,
   * null included, ends up stored.
   */
  public static void injectPresenter(CateWorksFragment instance, CateWorksPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
