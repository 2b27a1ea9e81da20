/*
 * Injects a VideoActivity with the support-library and framework fragment injectors, reading each
 * provider inside injectMembers and handing the result to ActivityInjector.
 */
package com.bravono.mvp.activity;

import android.support.v4.app.Fragment;

import com.common.activity.ActivityInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Only the two Provider<DispatchingAndroidInjector<...>> values are injected; VideoActivity gets no presenter here.
 */
public final class VideoActivity_MembersInjector implements MembersInjector<VideoActivity> {
  /**
   * Holds providers rather than values, so each injection asks for the injector again.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector;
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector;

  /**
   * Only stores the providers; get() is not called until injectMembers runs.
   */
  public VideoActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector) {
    this.supportFragmentInjector = supportFragmentInjector;
    this.fragmentInjector = fragmentInjector;
  }

  /**
   * Static factory matching the constructor, with no argument checks.
   */
  public static MembersInjector<VideoActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector) {
    return new VideoActivity_MembersInjector(supportFragmentInjector, fragmentInjector);
  }

  /**
   * Sets the support-library injector first and the framework injector second; if the first get()
   * throws, the second is never set.
   */
  @Override
  public void injectMembers(VideoActivity instance) {
    ActivityInjector.injectSupportFragmentInjector(instance, supportFragmentInjector.get());
    ActivityInjector.injectFragmentInjector(instance, fragmentInjector.get());
  }
}
