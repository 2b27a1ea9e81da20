/*
 * Declares an activity-scoped subcomponent that injects StarUserActivity. It enters the
 * subcomponent builder in the dagger-android injector map keyed by StarUserActivity.class, the key
 * used for lookup.
 */
package com.bravono.di.module;

import android.app.Activity;

import com.bravono.di.scope.ActivityScope;
import com.bravono.mvp.activity.StarUserActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = StarUserActivityModule.StarUserActivitySubcomponent.class)
public abstract class StarUserActivityModule {

    private StarUserActivityModule() {}

    @ActivityScope
    @Subcomponent
    public interface StarUserActivitySubcomponent extends AndroidInjector<StarUserActivity> {
        @Subcomponent.Builder
        abstract class StarUserActivitySubcomponentBuilder extends AndroidInjector.Builder<StarUserActivity> {}
    }

    @Binds
    @IntoMap
    @ActivityKey(StarUserActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindStarUserActivityInjectorFactory(
            StarUserActivitySubcomponent.StarUserActivitySubcomponentBuilder builder);
}
