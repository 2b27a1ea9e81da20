/*
 * Creates an activity-scoped subcomponent for SettingsActivity. Its builder is placed in
 * dagger-android's activity injector map, keyed by SettingsActivity.class, and the injection
 * lookup matches on that key.
 */
package com.bravono.di.module;

import android.app.Activity;

import com.bravono.di.scope.ActivityScope;
import com.bravono.mvp.activity.SettingsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SettingsActivityModule.SettingsActivitySubcomponent.class)
public abstract class SettingsActivityModule {

    private SettingsActivityModule() {}

    @ActivityScope
    @Subcomponent
    public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {
        @Subcomponent.Builder
        abstract class SettingsActivitySubcomponentBuilder extends AndroidInjector.Builder<SettingsActivity> {}
    }

    @Binds
    @IntoMap
    @ActivityKey(SettingsActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindSettingsActivityInjectorFactory(
            SettingsActivitySubcomponent.SettingsActivitySubcomponentBuilder builder);
}
