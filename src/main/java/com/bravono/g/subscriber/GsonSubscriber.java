/*
 * Turns each String emitted by an Rx stream into a typed result. onNext logs the string, JsonUtil
 * decodes it into the class given as the subclass's type argument, and onSuccess receives the
 * result. Any stream error is logged and replaced by a fixed message before it reaches onError2.
 */
package com.bravono.g.subscriber;

import com.common.util.JsonUtil;
import com.common.util.LogUtils;
import com.bravono.g.callback.DataCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import rx.Subscriber;

public abstract class GsonSubscriber<T> extends Subscriber implements DataCallback<T> {
    private final String tag = "GsonSubscriber";
    private Class<T> type;

    public GsonSubscriber() {
    }

    public void onNext(Object o) {
        String str = (String) o;
        this.handleResponse(str);
    }

    /**
     * Needs a direct subclass with a concrete class argument, e.g. new GsonSubscriber<User>(){};
     * anything else fails the casts. The result is cached after the first call.
     */
    public Class<T> getEntityType() {
        if (this.type == null) {
            Type types = this.getClass().getGenericSuperclass();
            ParameterizedType type = (ParameterizedType) types;
            Type[] actualTypeArgs = type.getActualTypeArguments();
            Type actualTypeArg = actualTypeArgs[0];
            this.type = (Class<T>)actualTypeArg;
        }

        return this.type;
    }

    public void onCompleted() {
    }

    public void onError(Throwable e) {
        LogUtils.debug(this.tag, "========onError:" + e.getMessage());
        String errMg = "网络开小差";
        Throwable throwable1 = new Throwable(errMg);
        this.onError2(throwable1);
    }

    public void handleResponse(String str) {
        LogUtils.debug(this.tag, "========onNext:" + str);

        T t = (T) JsonUtil.fromJson(getEntityType(), str);
        this.onSuccess(t);
    }
}
