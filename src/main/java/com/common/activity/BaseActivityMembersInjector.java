package com.common.activity;

import dagger.android.DispatchingAndroidInjector;

/**
 * {@link ActivityInjector} under the name some members injectors use; the framework fragment
 * injector is set through {@link #injectFrameworkFragmentInjector}.
 */
public class BaseActivityMembersInjector extends ActivityInjector {

    public static void injectFrameworkFragmentInjector(BaseDaggerActivity instance,
            DispatchingAndroidInjector<android.app.Fragment> fragmentInjector) {
        injectFragmentInjector(instance, fragmentInjector);
    }
}
