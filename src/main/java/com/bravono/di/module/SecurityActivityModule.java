/*
 * Defines the activity-scoped subcomponent that injects SecurityActivity. It places the
 * subcomponent's builder in dagger-android's injector map under SecurityActivity.class, so
 * injecting that activity resolves to this factory.
 */
package com.bravono.di.module;

import android.app.Activity;

import com.bravono.di.scope.ActivityScope;
import com.bravono.mvp.activity.SecurityActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SecurityActivityModule.SecurityActivitySubcomponent.class)
public abstract class SecurityActivityModule {

    private SecurityActivityModule() {}

    @ActivityScope
    @Subcomponent
    public interface SecurityActivitySubcomponent extends AndroidInjector<SecurityActivity> {
        @Subcomponent.Builder
        abstract class SecurityActivitySubcomponentBuilder extends AndroidInjector.Builder<SecurityActivity> {}
    }

    @Binds
    @IntoMap
    @ActivityKey(SecurityActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindSecurityActivityInjectorFactory(
            SecurityActivitySubcomponent.SecurityActivitySubcomponentBuilder builder);
}
