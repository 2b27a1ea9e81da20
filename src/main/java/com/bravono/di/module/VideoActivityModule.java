/*
 * Declares the activity-scoped subcomponent for VideoActivity. Its builder is put into
 * dagger-android's activity injector map, keyed by VideoActivity.class, which injection uses to
 * find it.
 */
package com.bravono.di.module;

import android.app.Activity;

import com.bravono.di.scope.ActivityScope;
import com.bravono.mvp.activity.VideoActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VideoActivityModule.VideoActivitySubcomponent.class)
public abstract class VideoActivityModule {

    private VideoActivityModule() {}

    @ActivityScope
    @Subcomponent
    public interface VideoActivitySubcomponent extends AndroidInjector<VideoActivity> {
        @Subcomponent.Builder
        abstract class VideoActivitySubcomponentBuilder extends AndroidInjector.Builder<VideoActivity> {}
    }

    @Binds
    @IntoMap
    @ActivityKey(VideoActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindVideoActivityInjectorFactory(
            VideoActivitySubcomponent.VideoActivitySubcomponentBuilder builder);
}
