package com.common;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import dagger.android.aa;
import dagger.android.ab;
import dagger.android.d;
import dagger.android.support.i;
import dagger.android.u;
import dagger.android.x;
import dagger.android.y;
import dagger.android.z;

public abstract class BaseDaggerApp extends BaseApp implements
        aa, ab,
        i, x, y, z {

    @javax.a.a_2 u<Activity> activityInjector;
    @javax.a.a_2 u<Fragment> fragmentInjector;
    @javax.a.a_2 u<android.support.v4.app.Fragment> fragmentSupportInjector;
    @javax.a.a_2 u<BroadcastReceiver> broadcastReceiverInjector;
    @javax.a.a_2 u<Service> serviceInjector;
    @javax.a.a_2 u<ContentProvider> contentProviderInjector;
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
                    ((d) applicationInjector()).a(this);
                    if (needToInject) {
                        throw new IllegalStateException(
                                "The AndroidInjector returned from applicationInjector() did not inject the "
                                        + "DaggerApplication");
                    }
                }
            }
        }
    }

    @javax.a.a_2
    void setInjected() {
        // Only the injector's markInjected calls this, after every injector field is set.
        needToInject = false;
    }

    /**
     * Returns the injector used to inject this application.
     */
    protected abstract d<? extends BaseDaggerApp> applicationInjector();

    @Override
    public u<Activity> activityInjector() {
        return activityInjector;
    }

    @Override
    public u<Fragment> fragmentInjector() {
        return fragmentInjector;
    }

    @Override
    public d<android.support.v4.app.Fragment> supportFragmentInjector() {
        return fragmentSupportInjector;
    }

    @Override
    public u<BroadcastReceiver> broadcastReceiverInjector() {
        return broadcastReceiverInjector;
    }

    @Override
    public u<Service> serviceInjector() {
        return serviceInjector;
    }

    @Override
    public d<ContentProvider> contentProviderInjector() {
        // Content providers are created before Application.onCreate(), so this can run before
        // onCreate has injected. Injecting here makes sure the field is set.
        injectIfNecessary();
        return contentProviderInjector;
    }
}
