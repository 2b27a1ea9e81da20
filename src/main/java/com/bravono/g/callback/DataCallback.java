/*
 * Callback pair for an asynchronous result: a typed value or a Throwable.
 */
package com.bravono.g.callback;

public interface DataCallback<T> {
    void onSuccess(T t);

    void onError2(Throwable throwable);
}
