/*
 * Provides an activity-scoped subcomponent for SetPasswordActivity and registers its builder in
 * the dagger-android activity injector map. The map is keyed by SetPasswordActivity.class, which
 * is how injection finds the right factory.
 */
package com.bravono.di.module;

import android.app.Activity;

import com.bravono.di.scope.ActivityScope;
import com.bravono.mvp.activity.SetPasswordActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SetPasswordActivityModule.SetPasswordActivitySubcomponent.class)
public abstract class SetPasswordActivityModule {

    private SetPasswordActivityModule() {}

    @ActivityScope
    @Subcomponent
    public interface SetPasswordActivitySubcomponent extends AndroidInjector<SetPasswordActivity> {
        @Subcomponent.Builder
        abstract class SetPasswordActivitySubcomponentBuilder extends AndroidInjector.Builder<SetPasswordActivity> {}
    }

    @Binds
    @IntoMap
    @ActivityKey(SetPasswordActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindSetPasswordActivityInjectorFactory(
            SetPasswordActivitySubcomponent.SetPasswordActivitySubcomponentBuilder builder);
}
