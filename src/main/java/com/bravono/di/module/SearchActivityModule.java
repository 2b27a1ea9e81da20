/*
 * Declares an activity-scoped subcomponent that injects SearchActivity. Its builder is registered
 * in dagger-android's activity injector map under SearchActivity.class, and injection finds the
 * factory there by the activity's class.
 */
package com.bravono.di.module;

import android.app.Activity;

import com.bravono.di.scope.ActivityScope;
import com.bravono.mvp.activity.SearchActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SearchActivityModule.SearchActivitySubcomponent.class)
public abstract class SearchActivityModule {

    private SearchActivityModule() {}

    @ActivityScope
    @Subcomponent
    public interface SearchActivitySubcomponent extends AndroidInjector<SearchActivity> {
        @Subcomponent.Builder
        abstract class SearchActivitySubcomponentBuilder extends AndroidInjector.Builder<SearchActivity> {}
    }

    @Binds
    @IntoMap
    @ActivityKey(SearchActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindSearchActivityInjectorFactory(
            SearchActivitySubcomponent.SearchActivitySubcomponentBuilder builder);
}
