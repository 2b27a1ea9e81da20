/*
 * Wires CompleteInfoActivity into Dagger Android: listing the subcomponent on the module makes it
 * a child of the installing component, and the map binding lets the activity's injector be found
 * by class.
 */
package com.bravono.di.module;

import android.app.Activity;

import com.bravono.di.scope.ActivityScope;
import com.bravono.mvp.activity.CompleteInfoActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CompleteInfoActivityModule.CompleteInfoActivitySubcomponent.class)
public abstract class CompleteInfoActivityModule {
    private CompleteInfoActivityModule() {
    }

    /**
     * Contributes one entry to the activity injector map; a second binding under the same key in
     * one component would be rejected.
     */
    @Binds
    @IntoMap
    @ActivityKey(CompleteInfoActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindCompleteInfoActivity(
            CompleteInfoActivitySubcomponent.CompleteInfoActivitySubcomponentBuilder builder);

    @ActivityScope
    @Subcomponent
    public interface CompleteInfoActivitySubcomponent extends AndroidInjector<CompleteInfoActivity> {
        @Subcomponent.Builder
        abstract class CompleteInfoActivitySubcomponentBuilder extends AndroidInjector.Builder<CompleteInfoActivity> {
        }
    }
}
