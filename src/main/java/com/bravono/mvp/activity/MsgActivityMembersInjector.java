/*
 * Sets up the dependencies of a MsgActivity for Dagger. The constructor stores two providers, and
 * each injectMembers call asks both for their current values and hands them to ActivityInjector:
 * first the support-library fragment injector, then the framework one. Unlike the other activity
 * injectors in this package, it sets no presenter, so MsgActivity gets only its two fragment
 * injectors from here.
 */
package com.bravono.mvp.activity;

import android.support.v4.app.Fragment;

import com.common.activity.ActivityInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MsgActivityMembersInjector implements MembersInjector<MsgActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector;
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector;

  public MsgActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector) {
    this.supportFragmentInjector = supportFragmentInjector;
    this.frameworkFragmentInjector = frameworkFragmentInjector;
  }

  /**
   * The static factory only wraps the constructor, so either one builds the same injector.
   */
  public static MembersInjector<MsgActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector) {
    return new MsgActivityMembersInjector(supportFragmentInjector, frameworkFragmentInjector);
  }

  @Override
  public void injectMembers(MsgActivity instance) {
    ActivityInjector.injectSupportFragmentInjector(instance, supportFragmentInjector.get());
    ActivityInjector.injectFragmentInjector(instance, frameworkFragmentInjector.get());
  }
}
