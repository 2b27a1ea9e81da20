/*
 * Sets up an activity-scoped subcomponent for StarLightActivity. Its builder is registered in
 * dagger-android's activity injector map under StarLightActivity.class, so injection resolves by
 * that class.
 */
package com.bravono.di.module;

import android.app.Activity;

import com.bravono.di.scope.ActivityScope;
import com.bravono.mvp.activity.StarLightActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = StarLightActivityModule.StarLightActivitySubcomponent.class)
public abstract class StarLightActivityModule {

    private StarLightActivityModule() {}

    @ActivityScope
    @Subcomponent
    public interface StarLightActivitySubcomponent extends AndroidInjector<StarLightActivity> {
        @Subcomponent.Builder
        abstract class StarLightActivitySubcomponentBuilder extends AndroidInjector.Builder<StarLightActivity> {}
    }

    @Binds
    @IntoMap
    @ActivityKey(StarLightActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindStarLightActivityInjectorFactory(
            StarLightActivitySubcomponent.StarLightActivitySubcomponentBuilder builder);
}
