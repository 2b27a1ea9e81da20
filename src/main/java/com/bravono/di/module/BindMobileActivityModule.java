/*
 * Makes BindMobileActivity injectable through Dagger Android by binding its subcomponent builder
 * into the activity-keyed injector map of whichever component installs this module.
 */
package com.bravono.di.module;

import android.app.Activity;

import com.bravono.di.scope.ActivityScope;
import com.bravono.mvp.activity.BindMobileActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BindMobileActivityModule.BindMobileActivitySubcomponent.class)
public abstract class BindMobileActivityModule {
    private BindMobileActivityModule() {
    }

    @Binds
    @IntoMap
    @ActivityKey(BindMobileActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindBindMobileActivity(
            BindMobileActivitySubcomponent.BindMobileActivitySubcomponentBuilder builder);


    /**
     * ActivityScope bindings in this subcomponent are created once per BindMobileActivity
     * injection and shared within it.
     */
    @ActivityScope
    @Subcomponent
    public interface BindMobileActivitySubcomponent extends AndroidInjector<BindMobileActivity> {
        /**
         * Dagger generates this builder; create(activity) seeds the instance before build.
         */
        @Subcomponent.Builder
        abstract class BindMobileActivitySubcomponentBuilder extends AndroidInjector.Builder<BindMobileActivity> {
        }
    }
}
