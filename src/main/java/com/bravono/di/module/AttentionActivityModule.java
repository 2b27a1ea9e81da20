/*
 * Lets Dagger Android inject AttentionActivity: the activity class is mapped to a subcomponent
 * builder, and each injection builds a fresh subcomponent seeded with that activity instance.
 */
package com.bravono.di.module;

import android.app.Activity;

import com.bravono.di.scope.ActivityScope;
import com.bravono.mvp.activity.AttentionActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AttentionActivityModule.AttentionActivitySubcomponent.class)
public abstract class AttentionActivityModule {
    private AttentionActivityModule() {
    }

    /**
     * Map entry keyed by AttentionActivity.class; the dispatching activity injector looks up this
     * builder by the runtime class of the activity asking to be injected.
     */
    @Binds
    @IntoMap
    @ActivityKey(AttentionActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAttentionActivity(
            AttentionActivitySubcomponent.AttentionActivitySubcomponentBuilder builder);


    @ActivityScope
    @Subcomponent
    public interface AttentionActivitySubcomponent extends AndroidInjector<AttentionActivity> {
        @Subcomponent.Builder
        abstract class AttentionActivitySubcomponentBuilder extends AndroidInjector.Builder<AttentionActivity> {
        }
    }
}
