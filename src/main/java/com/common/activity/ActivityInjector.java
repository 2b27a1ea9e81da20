/*
 * Static field writers that the injection code calls to put the support-library and framework
 * fragment injectors into a BaseDaggerActivity; each one sets a single field and checks nothing.
 */
package com.common.activity;

import android.support.v4.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

/**
 * Writes the injected fields of {@link BaseDaggerActivity}; called by the generated component and
 * the screens' members injectors.
 */
public class ActivityInjector {

    public static void injectSupportFragmentInjector(BaseDaggerActivity instance,
            DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
        instance.supportFragmentInjector = supportFragmentInjector;
    }

    /**
     * Takes android.app.Fragment, the framework type, which is separate from the support Fragment
     * imported above.
     */
    public static void injectFragmentInjector(BaseDaggerActivity instance,
            DispatchingAndroidInjector<android.app.Fragment> fragmentInjector) {
        instance.frameworkFragmentInjector = fragmentInjector;
    }
}
