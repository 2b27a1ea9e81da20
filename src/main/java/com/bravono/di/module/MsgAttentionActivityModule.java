/*
 * Registers MsgAttentionActivity with Dagger Android. The builder of a scoped subcomponent goes
 * into the multibound map of injector factories, keyed by the activity class. When that activity
 * is injected at runtime, this entry is looked up and a subcomponent is built to fill the
 * activity's fields.
 */
package com.bravono.di.module;

import android.app.Activity;

import com.bravono.di.scope.ActivityScope;
import com.bravono.mvp.activity.MsgAttentionActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * 创建关注的Module
 */

@Module(subcomponents = MsgAttentionActivityModule.MsgAttentionActivitySubcomponent.class)
public abstract class MsgAttentionActivityModule {
    private MsgAttentionActivityModule() {
    }

    /**
     * 把MsgAttentionActivity的子组件构建者绑定到注入器的映射中
     *
     * @param builder 构建者
     * @return 注入器工厂
     */
    @Binds
    @IntoMap
    @ActivityKey(MsgAttentionActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindMsgAttentionActivityInjector(
            MsgAttentionActivitySubcomponent.MsgAttentionActivityBuilder builder);

    /**
     * Bindings marked ActivityScope are created once per subcomponent, which means once per
     * injected activity instance.
     */
    @ActivityScope
    @Subcomponent
    public interface MsgAttentionActivitySubcomponent extends AndroidInjector<MsgAttentionActivity> {
        @Subcomponent.Builder
        abstract class MsgAttentionActivityBuilder extends AndroidInjector.Builder<MsgAttentionActivity> {
        }
    }
}
