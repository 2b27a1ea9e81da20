/*
 * Declares an activity-scoped subcomponent for WorksActivity. Its builder goes into
 * dagger-android's activity injector map under WorksActivity.class, the key that injection uses.
 */
package com.bravono.di.module;

import android.app.Activity;

import com.bravono.di.scope.ActivityScope;
import com.bravono.mvp.activity.WorksActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = WorksActivityModule.WorksActivitySubcomponent.class)
public abstract class WorksActivityModule {

    private WorksActivityModule() {}

    @ActivityScope
    @Subcomponent
    public interface WorksActivitySubcomponent extends AndroidInjector<WorksActivity> {
        @Subcomponent.Builder
        abstract class WorksActivitySubcomponentBuilder extends AndroidInjector.Builder<WorksActivity> {}
    }

    @Binds
    @IntoMap
    @ActivityKey(WorksActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindWorksActivityInjectorFactory(
            WorksActivitySubcomponent.WorksActivitySubcomponentBuilder builder);
}
