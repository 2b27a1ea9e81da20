/*
 * Base for presenters. It attaches itself and its model as observers of the owning Fragment's or
 * Activity's lifecycle, so both get the same lifecycle events, and it gives subclasses one shared
 * route for unsuccessful response beans. The lifecycle hooks are empty apart from logging, so
 * subclasses override the ones they need.
 */
package com.bravono.mvp.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.bravono.entity.BaseEntity;
import com.bravono.mvp.model.BaseModel;
import com.bravono.utils.ResultUtil;

public abstract class BasePresenter implements LifecycleObserver {

    /**
     * Uses the runtime class, so logs name the concrete presenter subclass and not BasePresenter.
     */
    protected final String TAG = getClass().getSimpleName();

    BasePresenter(@NonNull Fragment fragment, @NonNull BaseModel model) {
        fragment.getLifecycle().addObserver(this);
        // The model is registered on the same lifecycle, so it receives every event the presenter
        // receives, in the order the lifecycle delivers them.
        fragment.getLifecycle().addObserver(model);
    }

    BasePresenter(@NonNull AppCompatActivity activity, @NonNull BaseModel model) {
        activity.getLifecycle().addObserver(this);
        activity.getLifecycle().addObserver(model);
    }

    /**
     * 这些状态不是成功获取数据的状态 , 直接由统一的方式处理
     */
    void handleOtherStatus(BaseEntity bean) {
        ResultUtil.showMessageAndHandle(bean);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        Log.i(TAG, "onCreate()");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        Log.i(TAG, "onDestroy()");
    }

}
