/*
 * Lets Dagger Android inject MsgActivity by binding its subcomponent builder into the
 * activity-keyed injector map.
 */
package com.bravono.di.module;

import android.app.Activity;

import com.bravono.di.scope.ActivityScope;
import com.bravono.mvp.activity.MsgActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MsgActivityModule.MsgActivitySubcomponent.class)
public abstract class MsgActivityModule {
    private MsgActivityModule() {
    }

    @Binds
    @IntoMap
    @ActivityKey(MsgActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindMsgActivity(
            MsgActivitySubcomponent.MsgActivitySubcomponentBuilder builder);


    /**
     * One ActivityScope subcomponent is built per injected MsgActivity, seeded with that instance.
     */
    @ActivityScope
    @Subcomponent
    public interface MsgActivitySubcomponent extends AndroidInjector<MsgActivity> {
        @Subcomponent.Builder
        abstract class MsgActivitySubcomponentBuilder extends AndroidInjector.Builder<MsgActivity> {
        }
    }
}
