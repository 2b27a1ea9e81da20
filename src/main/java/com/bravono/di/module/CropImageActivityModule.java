/*
 * Registers CropImageActivity with Dagger Android by binding its subcomponent builder, keyed by
 * the activity class, into the map the dispatching activity injector reads.
 */
package com.bravono.di.module;

import android.app.Activity;

import com.bravono.di.scope.ActivityScope;
import com.bravono.mvp.activity.CropImageActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CropImageActivityModule.CropImageActivitySubcomponent.class)
public abstract class CropImageActivityModule {
    private CropImageActivityModule() {
    }

    @Binds
    @IntoMap
    @ActivityKey(CropImageActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindCropImageActivity(
            CropImageActivitySubcomponent.CropImageActivitySubcomponentBuilder builder);


    /**
     * Each injection creates a new ActivityScope subcomponent seeded with the CropImageActivity
     * instance, which its bindings may then depend on.
     */
    @ActivityScope
    @Subcomponent
    public interface CropImageActivitySubcomponent extends AndroidInjector<CropImageActivity> {
        @Subcomponent.Builder
        abstract class CropImageActivitySubcomponentBuilder extends AndroidInjector.Builder<CropImageActivity> {
        }
    }
}
