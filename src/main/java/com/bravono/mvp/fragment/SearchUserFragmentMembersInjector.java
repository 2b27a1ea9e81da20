/*
 * Fills a SearchUserFragment's dependencies for Dagger. injectMembers first hands the fragment a
 * DispatchingAndroidInjector<Fragment> through FragmentInjector, then sets its presenter field.
 * Both values are taken from the providers at injection time, not when this injector is built, so
 * each injected fragment gets whatever its providers return at that moment.
 */
package com.bravono.mvp.fragment;

import android.support.v4.app.Fragment;

import com.common.fragment.FragmentInjector;
import com.bravono.mvp.presenter.SearchUserPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SearchUserFragmentMembersInjector implements MembersInjector<SearchUserFragment> {

    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
    private final Provider<SearchUserPresenter> presenterProvider;

    /**
     * Stores the providers without resolving them; nothing is fetched until injectMembers runs.
     */
    public SearchUserFragmentMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<SearchUserPresenter> presenterProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SearchUserFragment> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<SearchUserPresenter> presenterProvider) {
        return new SearchUserFragmentMembersInjector(fragmentInjectorProvider, presenterProvider);
    }

    @Override
    public void injectMembers(SearchUserFragment instance) {
        // Each call asks both providers again, so injecting two fragments calls each provider's
        // get twice.
        FragmentInjector.injectSupportFragmentInjector(instance, fragmentInjectorProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Writes the field directly, so mPresenter must stay visible to this package for this
     * assignment to compile.
     */
    public static void injectPresenter(SearchUserFragment instance, SearchUserPresenter presenter) {
        instance.mPresenter = presenter;
    }

}
