/*
 * Fills in the dependencies of an AttentionFragment. injectMembers pulls a
 * DispatchingAndroidInjector and an AttentionTabPresenter from the two providers and hands both to
 * the fragment: the first goes through FragmentInjector and the second is written straight into a
 * field.
 */
package com.bravono.mvp.fragment;

import android.support.v4.app.Fragment;

import com.common.fragment.FragmentInjector;
import com.bravono.mvp.presenter.AttentionTabPresenter;

import dagger.android.DispatchingAndroidInjector;

public final class AttentionFragment_MembersInjector implements dagger.MembersInjector<AttentionFragment> {
  /**
   * Queried on each injectMembers call, so every injection takes whatever instance the provider
   * yields at that moment.
   */
  private final javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
  private final javax.inject.Provider<AttentionTabPresenter> presenterProvider;

  public AttentionFragment_MembersInjector(javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector, javax.inject.Provider<AttentionTabPresenter> presenterProvider) {
    this.fragmentInjector = fragmentInjector;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<AttentionFragment> create(javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector, javax.inject.Provider<AttentionTabPresenter> presenterProvider) {

      return new AttentionFragment_MembersInjector(fragmentInjector, presenterProvider);
  }

  @Override
  public void injectMembers(AttentionFragment instance) {
    // Runs before the presenter is assigned; the shared helper receives both the fragment and the
    // fetched injector.
    FragmentInjector.injectSupportFragmentInjector(instance,fragmentInjector.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AttentionFragment instance, AttentionTabPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
