/*
 * Lets Dagger Android inject GuideActivity: an activity-keyed map entry points at this
 * subcomponent's builder, whose generated implementation seeds the activity and builds the
 * injector.
 */
package com.bravono.di.module;

import android.app.Activity;

import com.bravono.di.scope.ActivityScope;
import com.bravono.mvp.activity.GuideActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = GuideActivityModule.GuideActivitySubcomponent.class)
public abstract class GuideActivityModule {
    private GuideActivityModule() {
    }

    @Binds
    @IntoMap
    @ActivityKey(GuideActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindGuideActivity(
            GuideActivitySubcomponent.GuideActivitySubcomponentBuilder builder);


    /**
     * Lists no modules, so only parent bindings and the seeded activity are available.
     */
    @ActivityScope
    @Subcomponent
    public interface GuideActivitySubcomponent extends AndroidInjector<GuideActivity> {
        @Subcomponent.Builder
        abstract class GuideActivitySubcomponentBuilder extends AndroidInjector.Builder<GuideActivity> {
        }
    }
}
