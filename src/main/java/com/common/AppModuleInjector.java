package com.common;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * The static inject methods write package-private fields of BaseDaggerApp, and injectSetInjected
 * calls a package-private method. This class must stay in com.common.
 */
public final class AppModuleInjector implements MembersInjector<BaseDaggerApp> {
  private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  private final Provider<DispatchingAndroidInjector<BroadcastReceiver>>
      broadcastReceiverInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>>
      fragmentSupportInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

  private final Provider<DispatchingAndroidInjector<ContentProvider>>
      contentProviderInjectorProvider;

  /**
   * Every provider is a different generic type, so a swapped argument fails to compile. Keep the
   * parameter order in create() the same.
   */
  public AppModuleInjector(
          Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
          Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
          Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
          Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>>
              fragmentSupportInjectorProvider,
          Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
          Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider) {
    this.activityInjectorProvider = activityInjectorProvider;
    this.broadcastReceiverInjectorProvider = broadcastReceiverInjectorProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.fragmentSupportInjectorProvider = fragmentSupportInjectorProvider;
    this.serviceInjectorProvider = serviceInjectorProvider;
    this.contentProviderInjectorProvider = contentProviderInjectorProvider;
  }

  public static MembersInjector<BaseDaggerApp> create(
          Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
          Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
          Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
          Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>>
              fragmentSupportInjectorProvider,
          Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
          Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider) {
    return new AppModuleInjector(
            activityInjectorProvider,
            broadcastReceiverInjectorProvider,
            fragmentInjectorProvider,
            fragmentSupportInjectorProvider,
            serviceInjectorProvider,
            contentProviderInjectorProvider);
  }

  @Override
  public void injectMembers(BaseDaggerApp instance) {
    // A value is fetched from each provider on every call, so injecting twice assigns the fields
    // again.
    injectActivityInjector(instance, activityInjectorProvider.get());
    injectBroadcastReceiverInjector(instance, broadcastReceiverInjectorProvider.get());
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectSupportFragmentInjector(instance, fragmentSupportInjectorProvider.get());
    injectServiceInjector(instance, serviceInjectorProvider.get());
    injectContentProviderInjector(instance, contentProviderInjectorProvider.get());
    // Must stay last. The volatile write in setInjected() publishes all six fields, so a thread
    // that sees needToInject false also sees them set. Marking earlier would let
    // contentProviderInjector() skip injection and return null. Leaving it out makes BaseDaggerApp
    // throw IllegalStateException.
    injectSetInjected(instance);
  }

  public static void injectActivityInjector(
      BaseDaggerApp instance, DispatchingAndroidInjector<Activity> activityInjector) {
    // Plain field write. Visibility to other threads relies on the later injectSetInjected call.
    instance.activityInjector = activityInjector;
  }

  public static void injectBroadcastReceiverInjector(
      BaseDaggerApp instance,
      DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector) {
    instance.broadcastReceiverInjector = broadcastReceiverInjector;
  }

  public static void injectFragmentInjector(
      BaseDaggerApp instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectSupportFragmentInjector(
          BaseDaggerApp instance,
          DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentSupportInjector) {
    instance.fragmentSupportInjector = fragmentSupportInjector;
  }

  public static void injectServiceInjector(
      BaseDaggerApp instance, DispatchingAndroidInjector<Service> serviceInjector) {
    instance.serviceInjector = serviceInjector;
  }

  public static void injectContentProviderInjector(
          BaseDaggerApp instance,
          DispatchingAndroidInjector<ContentProvider> contentProviderInjector) {
    instance.contentProviderInjector = contentProviderInjector;
  }

  public static void injectSetInjected(BaseDaggerApp instance) {
    instance.setInjected();
  }
}
