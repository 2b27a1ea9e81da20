package com.common;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import dagger.android.u;
import dagger.g;

/**
 * The static inject methods write package-private fields of BaseDaggerApp, and markInjected calls
 * a package-private method. This class must stay in com.common.
 */
public final class AppModuleInjector implements g<BaseDaggerApp> {
  private final javax.a.c_2<u<Activity>> activityInjectorProvider;

  private final javax.a.c_2<u<BroadcastReceiver>> broadcastReceiverInjectorProvider;

  private final javax.a.c_2<u<Fragment>> fragmentInjectorProvider;

  private final javax.a.c_2<u<android.support.v4.app.Fragment>> fragmentSupportInjectorProvider;

  private final javax.a.c_2<u<Service>> serviceInjectorProvider;

  private final javax.a.c_2<u<ContentProvider>> contentProviderInjectorProvider;

  /**
   * Every provider is a different generic type, so a swapped argument fails to compile. Keep the
   * parameter order in create() the same.
   */
  public AppModuleInjector(
          javax.a.c_2<u<Activity>> activityInjectorProvider,
          javax.a.c_2<u<BroadcastReceiver>> broadcastReceiverInjectorProvider,
          javax.a.c_2<u<Fragment>> fragmentInjectorProvider,
          javax.a.c_2<u<android.support.v4.app.Fragment>> fragmentSupportInjectorProvider,
          javax.a.c_2<u<Service>> serviceInjectorProvider,
          javax.a.c_2<u<ContentProvider>> contentProviderInjectorProvider) {
    this.activityInjectorProvider = activityInjectorProvider;
    this.broadcastReceiverInjectorProvider = broadcastReceiverInjectorProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.fragmentSupportInjectorProvider = fragmentSupportInjectorProvider;
    this.serviceInjectorProvider = serviceInjectorProvider;
    this.contentProviderInjectorProvider = contentProviderInjectorProvider;
  }

  public static g<BaseDaggerApp> create(
          javax.a.c_2<u<Activity>> activityInjectorProvider,
          javax.a.c_2<u<BroadcastReceiver>> broadcastReceiverInjectorProvider,
          javax.a.c_2<u<Fragment>> fragmentInjectorProvider,
          javax.a.c_2<u<android.support.v4.app.Fragment>> fragmentSupportInjectorProvider,
          javax.a.c_2<u<Service>> serviceInjectorProvider,
          javax.a.c_2<u<ContentProvider>> contentProviderInjectorProvider) {
    return new AppModuleInjector(
            activityInjectorProvider,
            broadcastReceiverInjectorProvider,
            fragmentInjectorProvider,
            fragmentSupportInjectorProvider,
            serviceInjectorProvider,
            contentProviderInjectorProvider);
  }

  @Override
  public void a(BaseDaggerApp instance) {
    // A value is fetched from each provider on every call, so injecting twice assigns the fields
    // again.
    injectActivityInjector(instance, activityInjectorProvider.b());
    injectBroadcastReceiverInjector(instance, broadcastReceiverInjectorProvider.b());
    injectFragmentInjector(instance, fragmentInjectorProvider.b());
    injectFragmentSupportInjector(instance, fragmentSupportInjectorProvider.b());
    injectServiceInjector(instance, serviceInjectorProvider.b());
    injectContentProviderInjector(instance, contentProviderInjectorProvider.b());
    // Must stay last. The volatile write in setInjected() publishes all six fields, so a thread
    // that sees needToInject false also sees them set. Marking earlier would let
    // contentProviderInjector() skip injection and return null. Leaving it out makes BaseDaggerApp
    // throw IllegalStateException.
    markInjected(instance);
  }

  public static void injectActivityInjector(
      BaseDaggerApp instance, u<Activity> activityInjector) {
    // Plain field write. Visibility to other threads relies on the later markInjected call.
    instance.activityInjector = activityInjector;
  }

  public static void injectBroadcastReceiverInjector(
      BaseDaggerApp instance, u<BroadcastReceiver> broadcastReceiverInjector) {
    instance.broadcastReceiverInjector = broadcastReceiverInjector;
  }

  public static void injectFragmentInjector(
      BaseDaggerApp instance, u<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectFragmentSupportInjector(
          BaseDaggerApp instance, u<android.support.v4.app.Fragment> fragmentSupportInjector) {
    instance.fragmentSupportInjector = fragmentSupportInjector;
  }

  public static void injectServiceInjector(
      BaseDaggerApp instance, u<Service> serviceInjector) {
    instance.serviceInjector = serviceInjector;
  }

  public static void injectContentProviderInjector(
          BaseDaggerApp instance, u<ContentProvider> contentProviderInjector) {
    instance.contentProviderInjector = contentProviderInjector;
  }

  public static void markInjected(BaseDaggerApp instance) {
    instance.setInjected();
  }
}
