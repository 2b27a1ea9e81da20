/*
 * Creates an activity-scoped subcomponent that injects WebActivity and registers its builder in
 * the dagger-android activity injector map. The map key is WebActivity.class, and injection looks
 * it up there.
 */
package com.bravono.di.module;

import android.app.Activity;

import com.bravono.di.scope.ActivityScope;
import com.bravono.mvp.activity.WebActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = WebActivityModule.WebActivitySubcomponent.class)
public abstract class WebActivityModule {

    private WebActivityModule() {}

    @ActivityScope
    @Subcomponent
    public interface WebActivitySubcomponent extends AndroidInjector<WebActivity> {
        @Subcomponent.Builder
        abstract class WebActivitySubcomponentBuilder extends AndroidInjector.Builder<WebActivity> {}
    }

    @Binds
    @IntoMap
    @ActivityKey(WebActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindWebActivityInjectorFactory(
            WebActivitySubcomponent.WebActivitySubcomponentBuilder builder);
}
