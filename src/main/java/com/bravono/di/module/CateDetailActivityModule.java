/*
 * Makes CateDetailActivity injectable via Dagger Android; the activity class keys a map entry
 * holding a subcomponent builder, and that subcomponent performs the member injection.
 */
package com.bravono.di.module;

import android.app.Activity;

import com.bravono.di.scope.ActivityScope;
import com.bravono.mvp.activity.CateDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CateDetailActivityModule.CateDetailActivitySubcomponent.class)
public abstract class CateDetailActivityModule {
    private CateDetailActivityModule() {
    }

    /**
     * The key is the concrete activity class; a subclass instance would be looked up under its own
     * class and not reach this entry.
     */
    @Binds
    @IntoMap
    @ActivityKey(CateDetailActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindCateDetailActivity(
            CateDetailActivitySubcomponent.CateDetailActivitySubcomponentBuilder builder);


    @ActivityScope
    @Subcomponent
    public interface CateDetailActivitySubcomponent extends AndroidInjector<CateDetailActivity> {
        @Subcomponent.Builder
        abstract class CateDetailActivitySubcomponentBuilder extends AndroidInjector.Builder<CateDetailActivity> {
        }
    }
}
