/*
 * Stores a dispatching injector for child support fragments on a BaseDaggerFragment by writing its
 * field directly; the class holds no state and only offers this static call.
 */
package com.common.fragment;

import android.support.v4.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

/**
 * Writes the injected field of {@link BaseDaggerFragment}; the generated component and the
 * screens' members injectors call it.
 */
public final class FragmentInjector {

    private FragmentInjector() {
    }

    public static void injectSupportFragmentInjector(BaseDaggerFragment instance,
            DispatchingAndroidInjector<Fragment> childFragmentInjector) {
        instance.childFragmentInjector = childFragmentInjector;
    }
}
