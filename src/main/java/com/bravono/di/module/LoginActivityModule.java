/*
 * Registers LoginActivity with Dagger Android: the activity class keys a map entry for this
 * subcomponent's builder, used to build a per-activity subcomponent and inject it.
 */
package com.bravono.di.module;

import android.app.Activity;

import com.bravono.di.scope.ActivityScope;
import com.bravono.mvp.activity.LoginActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LoginActivityModule.LoginActivitySubcomponent.class)
public abstract class LoginActivityModule {
    private LoginActivityModule() {
    }

    @Binds
    @IntoMap
    @ActivityKey(LoginActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindLoginActivity(
            LoginActivitySubcomponent.LoginActivitySubcomponentBuilder builder);


    @ActivityScope
    @Subcomponent
    public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
        @Subcomponent.Builder
        abstract class LoginActivitySubcomponentBuilder extends AndroidInjector.Builder<LoginActivity> {
        }
    }
}
