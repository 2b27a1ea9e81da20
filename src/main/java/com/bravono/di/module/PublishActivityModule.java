/*
 * Wires PublishActivity into Dagger Android: its subcomponent builder is bound as the injector
 * factory stored under the PublishActivity class key.
 */
package com.bravono.di.module;

import android.app.Activity;

import com.bravono.di.scope.ActivityScope;
import com.bravono.mvp.activity.PublishActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * 发布界面模块
 */
@Module(subcomponents = PublishActivityModule.PublishActivitySubcomponent.class)
public abstract class PublishActivityModule {
    private PublishActivityModule() {
    }

    /**
     * Binds instead of provides, so the generated builder is handed over directly as the factory
     * with no method body.
     */
    @Binds
    @IntoMap
    @ActivityKey(PublishActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindPublishActivityInjector(
            PublishActivitySubcomponent.PublishActivityBuilder builder);

    @ActivityScope
    @Subcomponent
    public interface PublishActivitySubcomponent extends AndroidInjector<PublishActivity> {
        @Subcomponent.Builder
        abstract class PublishActivityBuilder extends AndroidInjector.Builder<PublishActivity> {
        }
    }
}
