/*
 * Declares an activity-scoped subcomponent for SearchUserActivity. Its builder is entered in the
 * dagger-android activity injector map, keyed by SearchUserActivity.class, and that key is how
 * injection locates it.
 */
package com.bravono.di.module;

import android.app.Activity;

import com.bravono.di.scope.ActivityScope;
import com.bravono.mvp.activity.SearchUserActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SearchUserActivityModule.SearchUserActivitySubcomponent.class)
public abstract class SearchUserActivityModule {

    private SearchUserActivityModule() {}

    @ActivityScope
    @Subcomponent
    public interface SearchUserActivitySubcomponent extends AndroidInjector<SearchUserActivity> {
        @Subcomponent.Builder
        abstract class SearchUserActivitySubcomponentBuilder extends AndroidInjector.Builder<SearchUserActivity> {}
    }

    /**
     * The builder doubles as the AndroidInjector.Factory. Binding the same class key twice within
     * one component makes Dagger reject the build.
     */
    @Binds
    @IntoMap
    @ActivityKey(SearchUserActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindSearchUserActivityInjectorFactory(
            SearchUserActivitySubcomponent.SearchUserActivitySubcomponentBuilder builder);
}
