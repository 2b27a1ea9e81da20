/*
 * Registers EditPictureActivity with Dagger Android: its class maps to a subcomponent builder, and
 * the built subcomponent injects the activity's members from parent bindings and @Inject
 * constructors.
 */
package com.bravono.di.module;

import android.app.Activity;

import com.bravono.di.scope.ActivityScope;
import com.bravono.mvp.activity.EditPictureActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = EditPictureActivityModule.EditPictureActivitySubcomponent.class)
public abstract class EditPictureActivityModule {
    private EditPictureActivityModule() {
    }

    /**
     * The builder is exposed as an AndroidInjector.Factory so the dispatcher can call create with
     * the activity without knowing its concrete type.
     */
    @Binds
    @IntoMap
    @ActivityKey(EditPictureActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindEditPictureActivity(
            EditPictureActivitySubcomponent.EditPictureActivitySubcomponentBuilder builder);


    @ActivityScope
    @Subcomponent
    public interface EditPictureActivitySubcomponent extends AndroidInjector<EditPictureActivity> {
        @Subcomponent.Builder
        abstract class EditPictureActivitySubcomponentBuilder extends AndroidInjector.Builder<EditPictureActivity> {
        }
    }
}
