/*
 * Makes HomeActivity injectable through Dagger Android by binding its generated subcomponent
 * builder into the activity injector map under HomeActivity.class.
 */
package com.bravono.di.module;

import android.app.Activity;

import com.bravono.di.scope.ActivityScope;
import com.bravono.mvp.activity.HomeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = HomeActivityModule.HomeActivitySubcomponent.class)
public abstract class HomeActivityModule {
    private HomeActivityModule() {
    }

    @Binds
    @IntoMap
    @ActivityKey(HomeActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindHomeActivity(
            HomeActivitySubcomponent.HomeActivitySubcomponentBuilder builder);


    /**
     * Each HomeActivity injection gets a new ActivityScope subcomponent seeded with that activity.
     */
    @ActivityScope
    @Subcomponent
    public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {
        @Subcomponent.Builder
        abstract class HomeActivitySubcomponentBuilder extends AndroidInjector.Builder<HomeActivity> {
        }
    }
}
