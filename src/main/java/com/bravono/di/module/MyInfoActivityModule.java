/*
 * Lets Dagger Android inject MyInfoActivity by binding its subcomponent builder, as an injector
 * factory, into the map entry for that activity class.
 */
package com.bravono.di.module;

import android.app.Activity;

import com.bravono.di.scope.ActivityScope;
import com.bravono.mvp.activity.MyInfoActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * 我的资料的界面module
 */

@Module(subcomponents = MyInfoActivityModule.MyInfoActivitySubcomponent.class)
public abstract class MyInfoActivityModule {
    /**
     * Private because the class only holds abstract binding declarations and is never
     * instantiated.
     */
    private MyInfoActivityModule() { }

    @Binds
    @IntoMap
    @ActivityKey(MyInfoActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindMyInfoActivityInjector(
            MyInfoActivitySubcomponent.MyInfoActivityBuilder builder);

    /**
     * Each injection goes through the factory and builds a fresh subcomponent, so ActivityScope
     * objects are not shared between activity instances.
     */
    @ActivityScope
    @Subcomponent
    public interface MyInfoActivitySubcomponent extends AndroidInjector<MyInfoActivity> {
        @Subcomponent.Builder
        abstract class MyInfoActivityBuilder extends AndroidInjector.Builder<MyInfoActivity> {
        }
    }
}
