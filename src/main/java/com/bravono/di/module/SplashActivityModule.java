/*
 * Declares the activity-scoped subcomponent that injects SplashActivity. Its builder goes into
 * dagger-android's activity injector map under SplashActivity.class, and lookup uses that class.
 */
package com.bravono.di.module;

import android.app.Activity;

import com.bravono.di.scope.ActivityScope;
import com.bravono.mvp.activity.SplashActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SplashActivityModule.SplashActivitySubcomponent.class)
public abstract class SplashActivityModule {

    private SplashActivityModule() {}

    @ActivityScope
    @Subcomponent
    public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
        @Subcomponent.Builder
        abstract class SplashActivitySubcomponentBuilder extends AndroidInjector.Builder<SplashActivity> {}
    }

    @Binds
    @IntoMap
    @ActivityKey(SplashActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindSplashActivityInjectorFactory(
            SplashActivitySubcomponent.SplashActivitySubcomponentBuilder builder);
}
