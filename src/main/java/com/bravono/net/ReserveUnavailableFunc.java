/*
 * Error handler that never retries. When called it logs once and returns a stream that fails at
 * once with a new ServerException, which replaces whatever error arrived.
 */
package com.bravono.net;

import com.common.util.LogUtils;
import com.bravono.exception.ServerException;

import rx.Observable;
import rx.functions.Func1;

public class ReserveUnavailableFunc implements Func1<Observable<? extends Throwable>, Observable<?>> {

    private final String tag = getClass().getSimpleName();

    @Override
    public Observable<?> call(Observable<? extends Throwable> observable) {
        return handleError(observable);
    }

    public Observable<?> handleError(Observable<? extends Throwable> attempts) {

        LogUtils.debug(tag,"reserve RetryRequestReserve   这里抛备用域名异常");
        return Observable.error(new ServerException());
    }
}
