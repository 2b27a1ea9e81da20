/*
 * Adds an injector factory for MyBuyActivity to Dagger Android's map keyed by activity class,
 * backed by a subcomponent scoped to one activity instance.
 */
package com.bravono.di.module;

import android.app.Activity;

import com.bravono.di.scope.ActivityScope;
import com.bravono.mvp.activity.MyBuyActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * 我的购买界面模块
 */
@Module(subcomponents = MyBuyActivityModule.MyBuyActivitySubcomponent.class)
public abstract class MyBuyActivityModule {
    private MyBuyActivityModule() { }

    @Binds
    @IntoMap
    @ActivityKey(MyBuyActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindMyBuyActivityInjector(
            MyBuyActivitySubcomponent.MyBuyActivityBuilder builder);

    /**
     * No modules are listed, so this subcomponent offers only what the parent graph and
     * Inject-annotated constructors provide.
     */
    @ActivityScope
    @Subcomponent
    public interface MyBuyActivitySubcomponent extends AndroidInjector<MyBuyActivity> {
        @Subcomponent.Builder
        abstract class MyBuyActivityBuilder extends AndroidInjector.Builder<MyBuyActivity> {
        }
    }
}
