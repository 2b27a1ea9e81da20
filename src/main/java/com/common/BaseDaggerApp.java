package com.common;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.HasBroadcastReceiverInjector;
import dagger.android.HasContentProviderInjector;
import dagger.android.HasFragmentInjector;
import dagger.android.HasServiceInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public abstract class BaseDaggerApp extends BaseApp implements
        HasFragmentInjector, HasServiceInjector,
        HasSupportFragmentInjector, HasActivityInjector, HasBroadcastReceiverInjector,
        HasContentProviderInjector {

    @Inject DispatchingAndroidInjector<Activity> activityInjector;
    @Inject DispatchingAndroidInjector<Fragment> fragmentInjector;
    @Inject DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentSupportInjector;
    @Inject DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector;
    @Inject DispatchingAndroidInjector<Service> serviceInjector;
    @Inject DispatchingAndroidInjector<ContentProvider> contentProviderInjector;
    /**
     * Volatile so the unlocked check reads the latest write from setInjected().
     */
    private volatile boolean needToInject = true;

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after super.onCreate(). It is a no-op if a content provider already triggered
        // injection.
        injectIfNecessary();
    }

    /**
     * Injects this application through {@link #applicationInjector()} once.
     *
     * @throws IllegalStateException if the injector did not inject this application.
     */
    private void injectIfNecessary() {
        if (needToInject) {
            synchronized (this) {
                // The injector must call setInjected(). If the flag is still true afterwards, the
                // injector did not inject this application, and startup fails instead of leaving
                // injector fields null.
                if (needToInject) { // Double check, it may have changed while waiting for lock.
                    ((AndroidInjector) applicationInjector()).inject(this);
                    if (needToInject) {
                        throw new IllegalStateException(
                                "The AndroidInjector returned from applicationInjector() did not inject the "
                                        + "DaggerApplication");
                    }
                }
            }
        }
    }

    @Inject
    void setInjected() {
        // Only the injector's injectSetInjected calls this, after every injector field is set.
        needToInject = false;
    }

    /**
     * Returns the injector used to inject this application.
     */
    protected abstract AndroidInjector<? extends BaseDaggerApp> applicationInjector();

    @Override
    public DispatchingAndroidInjector<Activity> activityInjector() {
        return activityInjector;
    }

    @Override
    public DispatchingAndroidInjector<Fragment> fragmentInjector() {
        return fragmentInjector;
    }

    @Override
    public AndroidInjector<android.support.v4.app.Fragment> supportFragmentInjector() {
        return fragmentSupportInjector;
    }

    @Override
    public DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector() {
        return broadcastReceiverInjector;
    }

    @Override
    public DispatchingAndroidInjector<Service> serviceInjector() {
        return serviceInjector;
    }

    @Override
    public AndroidInjector<ContentProvider> contentProviderInjector() {
        // Content providers are created before Application.onCreate(), so this can run before
        // onCreate has injected. Injecting here makes sure the field is set.
        injectIfNecessary();
        return contentProviderInjector;
    }
}
