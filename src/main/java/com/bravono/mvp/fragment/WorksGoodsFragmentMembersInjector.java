/*
 * Fills a WorksGoodsFragment's dependencies for Dagger. injectMembers passes the fragment a
 * DispatchingAndroidInjector<Fragment> through FragmentInjector first, and then assigns its
 * WorksGoodsPresenter. Providers are only resolved inside injectMembers, so every injection pulls
 * fresh values from them rather than reusing ones captured at construction.
 */
package com.bravono.mvp.fragment;

import android.support.v4.app.Fragment;

import com.common.fragment.FragmentInjector;
import com.bravono.mvp.presenter.WorksGoodsPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class WorksGoodsFragmentMembersInjector implements MembersInjector<WorksGoodsFragment> {

    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
    private final Provider<WorksGoodsPresenter> presenterProvider;

    /**
     * Holds the providers unresolved until injectMembers asks them for values.
     */
    public WorksGoodsFragmentMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<WorksGoodsPresenter> presenterProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<WorksGoodsFragment> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<WorksGoodsPresenter> presenterProvider) {
        return new WorksGoodsFragmentMembersInjector(fragmentInjectorProvider, presenterProvider);
    }

    @Override
    public void injectMembers(WorksGoodsFragment instance) {
        // The fragment injector is handed over before the presenter is assigned.
        FragmentInjector.injectSupportFragmentInjector(instance, fragmentInjectorProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Assigns mPresenter directly, so that field has to remain reachable from this package.
     */
    public static void injectPresenter(WorksGoodsFragment instance, WorksGoodsPresenter presenter) {
        instance.mPresenter = presenter;
    }

}
