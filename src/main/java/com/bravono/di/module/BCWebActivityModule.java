/*
 * Registers BCWebActivity with Dagger Android: a map entry points its class at a subcomponent
 * builder whose generated implementation seeds the activity instance and then builds the injecting
 * subcomponent.
 */
package com.bravono.di.module;

import android.app.Activity;

import com.bravono.di.scope.ActivityScope;
import com.bravono.mvp.activity.BCWebActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BCWebActivityModule.BCWebActivitySubcomponent.class)
public abstract class BCWebActivityModule {

    /**
     * Private constructor: the module holds only abstract bindings, so Dagger never needs an
     * instance of it.
     */
    private BCWebActivityModule() {
    }

    @Binds
    @IntoMap
    @ActivityKey(BCWebActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindBCWebActivity(
            BCWebActivitySubcomponent.BCWebActivitySubcomponentBuilder builder);

    @ActivityScope
    @Subcomponent
    public interface BCWebActivitySubcomponent extends AndroidInjector<BCWebActivity> {
        @Subcomponent.Builder
        abstract class BCWebActivitySubcomponentBuilder extends AndroidInjector.Builder<BCWebActivity> {
        }
    }
}
