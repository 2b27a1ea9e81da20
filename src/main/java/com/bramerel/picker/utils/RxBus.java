/*
 * One bus for the whole process: post pushes an object into a serialized PublishSubject, and
 * toObservable filters that stream by type. A subscriber therefore gets only events posted after
 * it subscribed. addSubscription keeps subscriptions grouped by owner in a weak map.
 */
package com.bramerel.picker.utils;

import java.util.Map;
import java.util.WeakHashMap;

import rx.Observable;
import rx.Subscription;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;
import rx.subscriptions.CompositeSubscription;

/**
 * Event bus of the picker screens: posted objects go to the subscribers of their type.
 */
public class RxBus {

    private static final RxBus INSTANCE = new RxBus();

    /**
     * Serialized so that posts from several threads reach subscribers one at a time.
     */
    private final Subject<Object, Object> mBus = new SerializedSubject<>(PublishSubject.create());

    /** Subscriptions grouped by owner; an owner that is garbage collected drops its group. */
    private final Map<Object, CompositeSubscription> mSubscriptions = new WeakHashMap<>();

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        mBus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        // ofType also matches subclasses, so toObservable(Object.class) receives every event.
        return mBus.ofType(type);
    }

    /**
     * Synchronized because a WeakHashMap must not be changed by two threads at once.
     */
    public synchronized void addSubscription(Object owner, Subscription subscription) {
        CompositeSubscription group = mSubscriptions.get(owner);
        if (group == null) {
            group = new CompositeSubscription();
            mSubscriptions.put(owner, group);
        }
        group.add(subscription);
    }
}
