/*
 * Sets up a FavoriteDynamicFragment: injectMembers reads a DispatchingAndroidInjector and a
 * FavoriteDynamicPresenter from the stored providers, passing the first to FragmentInjector and
 * writing the second into the fragment's mPresenter field.
 */
package com.bravono.mvp.fragment;

import android.support.v4.app.Fragment;

import com.common.fragment.FragmentInjector;
import com.bravono.mvp.presenter.FavoriteDynamicPresenter;

import dagger.android.DispatchingAndroidInjector;

public final class FavoriteDynamicFragment_MembersInjector implements dagger.MembersInjector<FavoriteDynamicFragment> {
  /**
   * Not called at construction; each injectMembers call asks it for a value again.
   */
  private final javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
  private final javax.inject.Provider<FavoriteDynamicPresenter> presenterProvider;

  public FavoriteDynamicFragment_MembersInjector(javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector, javax.inject.Provider<FavoriteDynamicPresenter> presenterProvider) {
    this.fragmentInjector = fragmentInjector;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static entry point that builds the injector from the same two providers the constructor takes.
   */
  public static dagger.MembersInjector<FavoriteDynamicFragment> create(javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector, javax.inject.Provider<FavoriteDynamicPresenter> presenterProvider) {

      return new FavoriteDynamicFragment_MembersInjector(fragmentInjector, presenterProvider);
  }

  @Override
  public void injectMembers(FavoriteDynamicFragment instance) {
    FragmentInjector.injectSupportFragmentInjector(instance,fragmentInjector.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Kept static so the presenter can be assigned without going through this injector's providers.
   */
  public static void injectPresenter(FavoriteDynamicFragment instance, FavoriteDynamicPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
