/*
 * Injects a FavoriteGoodsFragment: the two providers given at construction supply a
 * DispatchingAndroidInjector and a FavoriteGoodsPresenter, which injectMembers attaches to the
 * fragment, injector first and presenter second.
 */
package com.bravono.mvp.fragment;

import android.support.v4.app.Fragment;

import com.common.fragment.FragmentInjector;
import com.bravono.mvp.presenter.FavoriteGoodsPresenter;

import dagger.android.DispatchingAndroidInjector;

public final class FavoriteGoodsFragment_MembersInjector implements dagger.MembersInjector<FavoriteGoodsFragment> {
  private final javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
  /**
   * Source of the FavoriteGoodsPresenter stored into mPresenter on each injection.
   */
  private final javax.inject.Provider<FavoriteGoodsPresenter> presenterProvider;

  public FavoriteGoodsFragment_MembersInjector(javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector, javax.inject.Provider<FavoriteGoodsPresenter> presenterProvider) {
    this.fragmentInjector = fragmentInjector;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<FavoriteGoodsFragment> create(javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector, javax.inject.Provider<FavoriteGoodsPresenter> presenterProvider) {

      return new FavoriteGoodsFragment_MembersInjector(fragmentInjector, presenterProvider);
  }

  @Override
  public void injectMembers(FavoriteGoodsFragment instance) {
    // If the helper throws here, injectMembers stops before the presenter is set.
    FragmentInjector.injectSupportFragmentInjector(instance,fragmentInjector.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Overwrites mPresenter with whatever is passed, null included.
   */
  public static void injectPresenter(FavoriteGoodsFragment instance, FavoriteGoodsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
