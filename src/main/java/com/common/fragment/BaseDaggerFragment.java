/*
 * Asks dagger-android to inject the fragment as it attaches. The lookup tries parent fragments
 * first, then the activity, then the application. The fragment also exposes its own injector to
 * nested fragments.
 */
package com.common.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.AndroidSupportInjection;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

/**
 * Base fragment of the Dagger screens: injected through its host's fragment injector when it is
 * attached, and hands its own injector to its child fragments.
 */
public abstract class BaseDaggerFragment extends BaseFragment implements HasSupportFragmentInjector {

    /** Set by {@link FragmentInjector}. */
    @Inject
    DispatchingAndroidInjector<Fragment> childFragmentInjector;

    @Override
    public void onAttach(Context context) {
        // Runs before super.onAttach so injected fields are ready before any BaseFragment step
        // uses them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return childFragmentInjector;
    }
}
