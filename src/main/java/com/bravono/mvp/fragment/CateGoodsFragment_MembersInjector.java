/*
 * Injects a CateGoodsFragment: the constructor only keeps two providers, and injectMembers later
 * pulls one DispatchingAndroidInjector and one CateGoodsPresenter from them and hands both to the
 * fragment.
 */
package com.bravono.mvp.fragment;

import android.support.v4.app.Fragment;

import com.common.fragment.FragmentInjector;
import com.bravono.mvp.presenter.CateGoodsPresenter;

import dagger.android.DispatchingAndroidInjector;

public final class CateGoodsFragment_MembersInjector implements dagger.MembersInjector<CateGoodsFragment> {
  private final javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
  private final javax.inject.Provider<CateGoodsPresenter> presenterProvider;

  public CateGoodsFragment_MembersInjector(javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector, javax.inject.Provider<CateGoodsPresenter> presenterProvider) {
    this.fragmentInjector = fragmentInjector;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<CateGoodsFragment> create(javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector, javax.inject.Provider<CateGoodsPresenter> presenterProvider) {

      return new CateGoodsFragment_MembersInjector(fragmentInjector, presenterProvider);
  }

  @Override
  public void injectMembers(CateGoodsFragment instance) {
    // Provider.get runs on every injection, so injecting the same fragment twice fetches both
    // values again.
    FragmentInjector.injectSupportFragmentInjector(instance,fragmentInjector.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Can be called on its own to set the presenter without a provider; it overwrites any value
   * already in the field.
   */
  public static void injectPresenter(CateGoodsFragment instance, CateGoodsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
