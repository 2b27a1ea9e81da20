/*
 * Registers GoodsDetailActivity with Dagger Android by mapping its class to a subcomponent
 * builder; the dispatching injector calls create with the activity and injects it.
 */
package com.bravono.di.module;

import android.app.Activity;

import com.bravono.di.scope.ActivityScope;
import com.bravono.mvp.activity.GoodsDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = GoodsDetailActivityModule.GoodsDetailActivitySubcomponent.class)
public abstract class GoodsDetailActivityModule {
    private GoodsDetailActivityModule() {
    }

    @Binds
    @IntoMap
    @ActivityKey(GoodsDetailActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindGoodsDetailActivity(GoodsDetailActivitySubcomponent.GoodsDetailActivitySubcomponentBuilder builder);


    /**
     * ActivityScope bindings resolved inside this subcomponent are shared for one
     * GoodsDetailActivity injection only.
     */
    @ActivityScope
    @Subcomponent
    public interface GoodsDetailActivitySubcomponent extends AndroidInjector<GoodsDetailActivity> {
        @Subcomponent.Builder
        abstract class GoodsDetailActivitySubcomponentBuilder extends AndroidInjector.Builder<GoodsDetailActivity> {
        }
    }
}
