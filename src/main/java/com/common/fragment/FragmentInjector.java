package com.common.fragment;

import android.support.v4.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

/**
 * Writes the injected field of {@link BaseDaggerFragment}; the generated component and the
 * screens' members injectors call it under three names.
 */
public final class FragmentInjector {

    private FragmentInjector() {
    }

    public static void injectSupportFragmentInjector(BaseDaggerFragment instance,
            DispatchingAndroidInjector<Fragment> childFragmentInjector) {
        instance.childFragmentInjector = childFragmentInjector;
    }

    public static void injectFragmentInjector(BaseDaggerFragment instance,
            DispatchingAndroidInjector<Fragment> childFragmentInjector) {
        injectSupportFragmentInjector(instance, childFragmentInjector);
    }

    public static void inject(BaseDaggerFragment instance,
            DispatchingAndroidInjector<Fragment> childFragmentInjector) {
        injectSupportFragmentInjector(instance, childFragmentInjector);
    }
}
