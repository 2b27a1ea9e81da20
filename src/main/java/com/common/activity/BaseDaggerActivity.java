/*
 * Injects the activity from the application graph at the start of onCreate, then hands out the two
 * fragment injectors it received. Support and framework fragments hosted here use them to inject
 * themselves when they attach.
 */
package com.common.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasFragmentInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

/**
 * Base activity of the Dagger screens: injected through the application's activity injector
 * before the page is built, and hands its fragment injectors to the fragments it hosts.
 */
public abstract class BaseDaggerActivity extends BaseActivity
        implements HasSupportFragmentInjector, HasFragmentInjector {

    /** Set by {@link ActivityInjector}. */
    @Inject
    DispatchingAndroidInjector<Fragment> supportFragmentInjector;
    @Inject
    DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate because fragments restored during super.onCreate attach
        // and ask this activity for an injector. Injecting later would leave these fields null at
        // that moment.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return supportFragmentInjector;
    }

    @Override
    public AndroidInjector<android.app.Fragment> fragmentInjector() {
        return frameworkFragmentInjector;
    }
}
