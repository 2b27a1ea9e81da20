/*
 * Makes DynamicDetailActivity injectable through Dagger Android: the activity class keys a map
 * entry for this subcomponent's builder, and each injection seeds a new subcomponent with the
 * activity.
 */
package com.bravono.di.module;

import android.app.Activity;

import com.bravono.di.scope.ActivityScope;
import com.bravono.mvp.activity.DynamicDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DynamicDetailActivityModule.DynamicDetailActivitySubcomponent.class)
public abstract class DynamicDetailActivityModule {
    private DynamicDetailActivityModule() {
    }

    /**
     * Lookup goes by the activity's runtime class, so this entry serves DynamicDetailActivity
     * itself, not its subclasses.
     */
    @Binds
    @IntoMap
    @ActivityKey(DynamicDetailActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindDynamicDetailActivity(DynamicDetailActivitySubcomponent.DynamicDetailActivitySubcomponentBuilder builder);


    @ActivityScope
    @Subcomponent
    public interface DynamicDetailActivitySubcomponent extends AndroidInjector<DynamicDetailActivity> {
        @Subcomponent.Builder
        abstract class DynamicDetailActivitySubcomponentBuilder extends AndroidInjector.Builder<DynamicDetailActivity> {
        }
    }
}
