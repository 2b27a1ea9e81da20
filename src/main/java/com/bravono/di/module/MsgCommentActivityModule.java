/*
 * Makes MsgCommentActivity injectable through Dagger Android by adding its subcomponent builder to
 * the map of injector factories keyed by activity class.
 */
package com.bravono.di.module;

import android.app.Activity;

import com.bravono.di.scope.ActivityScope;
import com.bravono.mvp.activity.MsgCommentActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * 评论消息的Module
 */

@Module(subcomponents = MsgCommentActivityModule.MsgCommentActivitySubcomponent.class)
public abstract class MsgCommentActivityModule {
    private MsgCommentActivityModule() { }

    /**
     * The key is the exact activity class, so a lookup for any other class finds nothing from this
     * entry.
     */
    @Binds
    @IntoMap
    @ActivityKey(MsgCommentActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindMsgCommentActivityInjector(
            MsgCommentActivitySubcomponent.MsgCommentActivityBuilder builder);

    @ActivityScope
    @Subcomponent
    public interface MsgCommentActivitySubcomponent extends AndroidInjector<MsgCommentActivity> {
        /**
         * Dagger generates the implementation, and its seedInstance step makes the activity itself
         * available inside the subcomponent.
         */
        @Subcomponent.Builder
        abstract class MsgCommentActivityBuilder extends AndroidInjector.Builder<MsgCommentActivity> {
        }
    }
}
