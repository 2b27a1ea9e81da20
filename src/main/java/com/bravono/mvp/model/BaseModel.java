/*
 * Common base for the network models. Each request helper cancels any still-active call started
 * earlier with the same key, subscribes the given subscriber to a new Observable from
 * ReserveRequestManager, and records the Subscription under the key's EncryptUtils form. The
 * helpers differ only in the manager call that builds the Observable: requestWithFiles, request
 * with an extra parameter, requestWithReserve, or requestPlain. Models are lifecycle observers;
 * when the observed lifecycle reaches ON_DESTROY, every recorded subscription that is still active
 * is cancelled.
 */
package com.bravono.mvp.model;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.util.Log;

import com.common.util.EncryptUtils;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.manager.ReserveRequestManager;

import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscription;

public abstract class BaseModel implements LifecycleObserver {
    /**
     * Holds at most one entry per key, stored under EncryptUtils.encrypt(key). A later call with
     * the same key cancels the old subscription and overwrites the entry. Each model instance has
     * its own map, so separate instances never cancel each other's calls, even for the same URL.
     */
    private HashMap<String, Subscription> subscriptions = new HashMap<>();
    /**
     * Taken from the runtime subclass, so a BuyModel logs as BuyModel, not BaseModel.
     */
    protected final String tag = this.getClass().getSimpleName();

    void requestWithListParams(String key, HashMap<String, String> params, List<String> pathList, GsonSubscriber<?> subscriber) {
        // Cancelling first means that if the same URL is requested twice quickly, only the second
        // subscriber still receives a result.
        String urlMD5Encrypt = unsubscribeExisting(key);
        // Files are passed as a list of paths next to the ordinary parameters.
        Observable<String> observable = ReserveRequestManager.getInstance().requestWithFiles(key, params, pathList);
        Subscription subscription = observable.subscribe(subscriber);
        subscriptions.put(urlMD5Encrypt, subscription);
    }

    void requestWithExtraParam(String key, HashMap<String, String> params, String extraParam, GsonSubscriber<?> subscriber) {
        String urlMD5Encrypt = unsubscribeExisting(key);
        // extraParam is handed to the manager separately from the parameter map.
        Observable<String> observable = ReserveRequestManager.getInstance().request(key, params, extraParam);
        Subscription subscription = observable.subscribe(subscriber);
        subscriptions.put(urlMD5Encrypt, subscription);
    }

    void request(String key, HashMap<String, String> params, GsonSubscriber<?> subscriber) {
        String urlMD5Encrypt = unsubscribeExisting(key);
        Observable<String> observable = ReserveRequestManager.getInstance().requestWithReserve(key, params);
        Subscription subscription = observable.subscribe(subscriber);
        subscriptions.put(urlMD5Encrypt, subscription);
    }

    /**
     * Same as request, but with a fresh empty parameter map.
     */
    void requestEmpty(String key, GsonSubscriber<?> subscriber) {
        String urlMD5Encrypt = unsubscribeExisting(key);
        HashMap<String, String> params = new HashMap<>();
        Observable<String> observable = ReserveRequestManager.getInstance().requestWithReserve(key, params);
        Subscription subscription = observable.subscribe(subscriber);
        subscriptions.put(urlMD5Encrypt, subscription);
    }

    void postEmpty(String key, GsonSubscriber<?> subscriber) {
        String urlMD5Encrypt = unsubscribeExisting(key);
        HashMap<String, String> params = new HashMap<>();
        // Uses requestPlain instead of requestWithReserve. It suits keys that already carry their
        // data, such as the WeChat token URL built from the code.
        Observable<String> observable = ReserveRequestManager.getInstance().requestPlain(key, params);
        Subscription subscription = observable.subscribe(subscriber);
        subscriptions.put(urlMD5Encrypt, subscription);
    }


    void post(String key, HashMap<String, String> params, GsonSubscriber<?> subscriber) {
        String urlMD5Encrypt = unsubscribeExisting(key);
        Observable<String> observable = ReserveRequestManager.getInstance().requestPlain(key, params);
        Subscription subscription = observable.subscribe(subscriber);
        subscriptions.put(urlMD5Encrypt, subscription);
    }

    /**
     * Converts the key with EncryptUtils and unsubscribes the stored Subscription if it is still
     * active. A missing, null or already finished entry is left alone. It returns the converted
     * key so the caller stores its new Subscription under the same entry.
     */
    private String unsubscribeExisting(String key) {
        String urlMD5Encrypt = EncryptUtils.encrypt(key);
        if (subscriptions.containsKey(urlMD5Encrypt)) {
            Subscription subscription = subscriptions.get(urlMD5Encrypt);
            if (subscription != null && !subscription.isUnsubscribed()) {
                Log.i(tag, "isExistUnSubscribe: 已有现存的Subscription，取消操作");
                subscription.unsubscribe();
            }
        }
        return urlMD5Encrypt;
    }

    /**
     * Only logs; the ON_START through ON_STOP hooks below do nothing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        Log.i(tag, "onCreate()");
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

    /**
     * Cancels every subscription that is still active and skips finished ones. Entries are not
     * removed from the map.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        Log.i(tag, "onDestroy()---Subscription HashMap的size等于" + subscriptions.size());
        for (String key : subscriptions.keySet()) {
            Subscription subscription = subscriptions.get(key);

            if (subscription != null && !subscription.isUnsubscribed()) {
                Log.i(tag, "onDestroy: 已有现存的Subscription，取消操作");
                subscription.unsubscribe();
            }
        }
    }
}
