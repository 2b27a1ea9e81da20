/*
 * Wires FixPasswordActivity into Dagger Android: the activity class maps to this subcomponent's
 * builder, and each injection seeds a fresh subcomponent with the activity before building it.
 */
package com.bravono.di.module;

import android.app.Activity;

import com.bravono.di.scope.ActivityScope;
import com.bravono.mvp.activity.FixPasswordActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FixPasswordActivityModule.FixPasswordActivitySubcomponent.class)
public abstract class FixPasswordActivityModule {
    private FixPasswordActivityModule() {
    }

    /**
     * One map entry per activity class per component; declaring the same key twice in a component
     * is a Dagger error.
     */
    @Binds
    @IntoMap
    @ActivityKey(FixPasswordActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindFixPasswordActivity(FixPasswordActivitySubcomponent.FixPasswordActivitySubcomponentBuilder builder);

    @ActivityScope
    @Subcomponent
    public interface FixPasswordActivitySubcomponent extends AndroidInjector<FixPasswordActivity> {
        @Subcomponent.Builder
        abstract class FixPasswordActivitySubcomponentBuilder extends AndroidInjector.Builder<FixPasswordActivity> {
        }
    }
}
