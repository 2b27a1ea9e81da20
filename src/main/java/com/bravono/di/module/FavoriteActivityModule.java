/*
 * Registers FavoriteActivity with Dagger Android: an activity-keyed map entry holds this
 * subcomponent's builder, which the dispatching injector uses to build a subcomponent and inject
 * the activity.
 */
package com.bravono.di.module;

import android.app.Activity;

import com.bravono.di.scope.ActivityScope;
import com.bravono.mvp.activity.FavoriteActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FavoriteActivityModule.FavoriteActivitySubcomponent.class)
public abstract class FavoriteActivityModule {
    private FavoriteActivityModule() {
    }

    @Binds
    @IntoMap
    @ActivityKey(FavoriteActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindFavoriteActivity(
            FavoriteActivitySubcomponent.FavoriteActivitySubcomponentBuilder builder);


    /**
     * The subcomponent adds no modules, so it relies on parent bindings and the seeded activity.
     */
    @ActivityScope
    @Subcomponent
    public interface FavoriteActivitySubcomponent extends AndroidInjector<FavoriteActivity> {
        @Subcomponent.Builder
        abstract class FavoriteActivitySubcomponentBuilder extends AndroidInjector.Builder<FavoriteActivity> {
        }
    }
}
