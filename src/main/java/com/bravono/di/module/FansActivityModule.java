/*
 * Lets Dagger Android inject FansActivity by mapping its class to a generated subcomponent builder
 * that seeds the activity and builds the injecting subcomponent.
 */
package com.bravono.di.module;

import android.app.Activity;

import com.bravono.di.scope.ActivityScope;
import com.bravono.mvp.activity.FansActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FansActivityModule.FansActivitySubcomponent.class)
public abstract class FansActivityModule {
    private FansActivityModule() {
    }

    @Binds
    @IntoMap
    @ActivityKey(FansActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindFansActivity(
            FansActivitySubcomponent.FansActivitySubcomponentBuilder builder);


    /**
     * ActivityScope bindings here live in one subcomponent per injected FansActivity.
     */
    @ActivityScope
    @Subcomponent
    public interface FansActivitySubcomponent extends AndroidInjector<FansActivity> {
        @Subcomponent.Builder
        abstract class FansActivitySubcomponentBuilder extends AndroidInjector.Builder<FansActivity> {
        }
    }
}
