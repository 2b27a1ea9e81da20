/*
 * Fills a MyApp instance with six Dagger Android dispatching injectors, one per Android component
 * kind. The Providers are only stored at construction. injectMembers resolves each one with get()
 * at injection time, passes the result to the matching static setter in AppModuleInjector, and
 * calls injectSetInjected last, once all six are in place. create builds the same object as the
 * constructor.
 */
package com.bravono;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import com.common.AppModuleInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AppMembersInjector implements MembersInjector<MyApp> {
  private final Provider<DispatchingAndroidInjector<Activity>> activityInjector;

  private final Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjector;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  /**
   * Support-library Fragment, distinct from the platform Fragment above; each kind has its own
   * injector and its own setter.
   */
  private final Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> supportFragmentInjector;

  private final Provider<DispatchingAndroidInjector<Service>> serviceInjector;

  private final Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjector;

  public AppMembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> activityInjector,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjector,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> supportFragmentInjector,
      Provider<DispatchingAndroidInjector<Service>> serviceInjector,
      Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjector) {
    // Fields are final and set once here. No Provider is called yet, so building this object
    // creates no injector.
    this.activityInjector = activityInjector;
    this.broadcastReceiverInjector = broadcastReceiverInjector;
    this.fragmentInjector = fragmentInjector;
    this.supportFragmentInjector = supportFragmentInjector;
    this.serviceInjector = serviceInjector;
    this.contentProviderInjector = contentProviderInjector;
  }

  /**
   * Returns the interface type; the arguments are passed to the constructor unchanged and in the
   * same order.
   */
  public static MembersInjector<MyApp> create(
      Provider<DispatchingAndroidInjector<Activity>> activityInjector,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjector,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> supportFragmentInjector,
      Provider<DispatchingAndroidInjector<Service>> serviceInjector,
      Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjector) {
    return new AppMembersInjector(
        activityInjector,
        broadcastReceiverInjector,
        fragmentInjector,
        supportFragmentInjector,
        serviceInjector,
        contentProviderInjector);
  }

  @Override
  public void injectMembers(MyApp instance) {
    // get() runs on each injection, so whether two injections receive the same dispatcher depends
    // on how each Provider is scoped.
    AppModuleInjector.injectActivityInjector(
        instance, activityInjector.get());
    AppModuleInjector.injectBroadcastReceiverInjector(
        instance, broadcastReceiverInjector.get());
    AppModuleInjector.injectFragmentInjector(
        instance, fragmentInjector.get());
    AppModuleInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjector.get());
    AppModuleInjector.injectServiceInjector(
        instance, serviceInjector.get());
    AppModuleInjector.injectContentProviderInjector(
        instance, contentProviderInjector.get());
    // Placed after the six setters, so it runs only once every injector field is assigned.
    AppModuleInjector.injectSetInjected(instance);
  }
}
