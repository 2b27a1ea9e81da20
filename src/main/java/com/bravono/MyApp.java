/*
 * Application setup: after the base Dagger setup it starts the trade manager, sets up push,
 * registers activity lifecycle callbacks and gives the photo picker a Glide-based image loader.
 * The callbacks count started activities. When the count rises from zero, the app has come to the
 * foreground, and if the stored wake-up setting is on, a UIStateEvent carrying the activity's
 * simple class name is posted to the default EventBus. Resumed and paused activities are reported
 * to PageTracker. applicationInjector builds the generated Dagger component around this instance.
 */
package com.bravono;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.app.res.PageTracker;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.common.BaseDaggerApp;
import com.common.util.LogUtils;
import com.bramerel.picker.RxPhotoPicker;
import com.bramerel.picker.interfaces.OnImageLoadCompleteListener;
import com.bramerel.picker.utils.ImageLoader;
import com.bravono.di.DaggerAppComponent;
import com.bravono.entity.UmengMessageInfo;
import com.bravono.event.UIStateEvent;
import com.bravono.interfaces.NotificationFactory;
import com.bravono.manager.PushManager;
import com.bravono.manager.TradeManager;
import com.bravono.manager.UserInfoStore;
import com.bravono.utils.NotifyUtil;

import org.greenrobot.eventbus.EventBus;

import dagger.android.AndroidInjector;

public class MyApp extends BaseDaggerApp {

    /**
     * Count of activities that have started but not stopped; zero means none is visible. It only
     * changes in lifecycle callbacks, which Android delivers on the main thread.
     */
    private int mActiveCount;

    @Override
    public void onCreate() {
        super.onCreate();
        TradeManager.getInstance().init(this);
        initUmengPush();
        registerLifecycle();

        // 初始化图片选择器
        RxPhotoPicker.init(new ImageLoader() {
            @Override
            public void display(final ImageView imageView, String path, int width, int height, final OnImageLoadCompleteListener listener) {
                // Decodes at half the requested size: a 400 by 300 request loads about 200 by 150,
                // with odd sizes rounding down. RESOURCE keeps only the resized result in the disk
                // cache.
                RequestOptions options = new RequestOptions()
                        .placeholder(android.R.color.transparent)
                        .error(android.R.color.transparent)
                        .override(width / 2, height / 2)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                // With a SimpleTarget, Glide hands the drawable to this code, which sets it on the
                // view and then calls the listener. Only onResourceReady is overridden, so a
                // failed load never calls the listener.
                Glide.with(imageView.getContext())
                        .asDrawable().apply(options)
                        .load(path)
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                                imageView.setImageDrawable(drawable);
                                if (listener != null) {
                                    listener.onImageLoadCompleteListener();
                                }
                            }
                        });
            }
        });
    }

    @Override
    protected AndroidInjector<? extends BaseDaggerApp> applicationInjector() {
        return DaggerAppComponent.builder().create(this);
    }

    private void registerLifecycle() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                // A rise from 0 to 1 marks the return to the foreground. Moving between two of the
                // app's activities does not trigger it, because Android starts the next activity
                // before stopping the previous one, so the count never touches zero.
                mActiveCount = mActiveCount + 1;
                if (mActiveCount == 1) {// 应用切换到前台
                    LogUtils.debug(TAG, activity.getClass().getSimpleName() + "从后台回到了前台-------------");
                    // The setting is read on each return, so a change takes effect the next time
                    // without a restart.
                    boolean isTaobaoWakeupEnabled = UserInfoStore.getInstance().isTaobaoWakeupEnabled(getApplicationContext());
                    if (isTaobaoWakeupEnabled) {//开启了淘宝弹起功能
                        LogUtils.debug(TAG, "  ======" + "UIStateEvent");
                        EventBus.getDefault().post(new UIStateEvent(activity.getClass().getSimpleName()));
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Start and end use the full class name, so each resume is paired with the pause
                // of the same activity.
                PageTracker.getInstance().onPageStart(activity.getClass().getName());
                PageTracker.getInstance().onResume(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                PageTracker.getInstance().onPageEnd(activity.getClass().getName());
                PageTracker.getInstance().onPause(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Reaching zero only logs; no state is cleared on going to the background.
                mActiveCount = mActiveCount - 1;
                if (mActiveCount == 0) {// 应用切换到后台
                    LogUtils.debug(TAG, activity.getClass().getSimpleName() + "从前台切换到了后台-------------");
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    private void initUmengPush() {
        LogUtils.debug(TAG, "initUmengPush");
        // Init errors are logged and swallowed so app start goes on, and the notification factory
        // below is set even if init threw.
        try {
            PushManager.getInstance().init(this);
        } catch (Exception e) {
            LogUtils.debug(TAG, "e:" + e.getMessage());
        }

        PushManager.getInstance().setNotificationFactory(this, new NotificationFactory() {
            @Override
            public Notification createNotification(Context context, UmengMessageInfo umengMessageInfo) {
                // Each push message becomes a notification built from its ticker, title and
                // content.
                return NotifyUtil.buildNotification(context, umengMessageInfo.getTicker(), umengMessageInfo.getTitle(), umengMessageInfo.getContent());
            }
        });
    }

}
