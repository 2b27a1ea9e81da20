/*
 * Makes MinorRemindActivity injectable via Dagger Android: the module maps the activity class to a
 * subcomponent builder whose create call seeds the activity and builds the injecting subcomponent.
 */
package com.bravono.di.module;

import android.app.Activity;

import com.bravono.di.scope.ActivityScope;
import com.bravono.mvp.activity.MinorRemindActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MinorRemindActivityModule.MinorRemindActivitySubcomponent.class)
public abstract class MinorRemindActivityModule {
    private MinorRemindActivityModule() {
    }

    /**
     * Dispatch uses the instance's runtime class, so only MinorRemindActivity itself reaches this
     * entry.
     */
    @Binds
    @IntoMap
    @ActivityKey(MinorRemindActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindMinorRemindActivity(
            MinorRemindActivitySubcomponent.MinorRemindActivitySubcomponentBuilder builder);


    @ActivityScope
    @Subcomponent
    public interface MinorRemindActivitySubcomponent extends AndroidInjector<MinorRemindActivity> {
        @Subcomponent.Builder
        abstract class MinorRemindActivitySubcomponentBuilder extends AndroidInjector.Builder<MinorRemindActivity> {
        }
    }
}
