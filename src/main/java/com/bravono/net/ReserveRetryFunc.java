/*
 * Error handler shaped for RxJava retryWhen. It takes the stream of request errors and returns a
 * stream whose emissions make the failed request run again. Each error is paired with an attempt
 * count, and the fifth error is rethrown. Otherwise a LoginException first fetches and saves a new
 * server id, a BaseException first refreshes the token, and a ServerException sets
 * AppConstants.IS_DEBUG and retries at once. Any other error ends the request.
 */
package com.bravono.net;

import com.common.util.JsonUtil;
import com.common.util.LogUtils;
import com.bravono.AppConstants;
import com.bravono.entity.RefreshTokenBean;
import com.bravono.entity.ServerIdBean;
import com.bravono.enumerate.AESEnum;
import com.bravono.exception.BaseException;
import com.bravono.exception.LoginException;
import com.bravono.exception.ServerException;
import com.bravono.manager.ApiUrls;
import com.bravono.manager.ReserveRequestManager;
import com.bravono.manager.ServerIdManager;
import com.bravono.manager.UserInfoStore;
import com.bravono.utils.RequestUtil;

import java.util.HashMap;

import rx.Observable;
import rx.exceptions.Exceptions;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;

public class ReserveRetryFunc implements Func1<Observable<? extends Throwable>, Observable<?>> {

    private final String tag = getClass().getSimpleName();

    //用于刷新获取token 等等的特殊操作；
    private ApiService service;

    public ReserveRetryFunc(ApiService reserveService) {
        this.service = reserveService;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> observable) {
        return handleErrors(observable);
    }

    public Observable<?> handleErrors(Observable<? extends Throwable> attempts) {
        return attempts
                .zipWith(Observable.range(1, 5), new Func2<Throwable, Integer, Throwable>() {
                    @Override
                    public Throwable call(Throwable throwable, Integer i) {
                        LogUtils.debug(tag,"reserve commond count："+i);
                        // After four retries the fifth error fails the request instead of ending it quietly.
                        if (i > 4) {
                            throw Exceptions.propagate(throwable);
                        }
                        return throwable;
                    }
                })
                .flatMap(new Func1<Throwable, Observable<?>>() {
                    @Override
                    public Observable<?> call(Throwable throwable) {
                        Observable<?> observable;
                        // The types are tested in this order, so an error that is an instance of
                        // more than one of them takes the first branch that matches.
                        if (throwable instanceof LoginException) {

                            LogUtils.debug(tag,"reserve throwable no server id");
                            //没有serverid
                            observable = reserveServerId(service);
                            // The retry starts when the server-id response is emitted. If that
                            // request fails instead, its error ends the retry stream and the
                            // original request fails.
                            return observable;
                        } else if (throwable instanceof ServerException) {

                            LogUtils.debug(tag,"reserve throwable reserve");
                            // The shared flag is set to true and is never reset here.
                            AppConstants.IS_DEBUG = true;
                            // A single value is emitted straight away, so the request is retried
                            // with no delay.
                            observable = Observable.just(null);
                        } else if (throwable instanceof BaseException) {

                            LogUtils.debug(tag,"reserve throwable token expires");
                            // The retry waits until the refresh response has been parsed and any
                            // new token saved.
                            observable = refreshToken(service);
                            return observable;
                        } else {

                            LogUtils.debug(tag,"reserve throwable other:"+throwable.getMessage());
                            // Returning an error here ends the retry stream, so the original
                            // request fails with this error and is not tried again.
                            observable = Observable.error(throwable);
                            return observable;
                        }
                        return observable;
                    }
                });
    }


    /**
     * The doOnNext runs before the response is passed downstream, so the new id is saved before
     * the retried request starts.
     */
    private Observable<?> reserveServerId(ApiService reserveService) {

        return reserveService.getUrl(ApiUrls.getInstance().getCreateServerIdUrl()).doOnNext(new Action1<String>() {
            @Override
            public void call(String s) {
                onServerIdLoaded(s);
            }

            private void onServerIdLoaded(String response) {
                ServerIdBean bean = JsonUtil.fromJson(ServerIdBean.class, response);
                // When the response does not parse, only a log line is written; the response is
                // still emitted, so the request is retried without a new id.
                if(bean != null){
                    //保存id
                    ServerIdManager.getInstance().saveServerId(bean.getData().getServerId());
                }else{
                    LogUtils.debug(tag,"reserve get service id failure");
                }
            }
        });
    }

    /**
     * 刷新token
     */
    private Observable<?> refreshToken(
            ApiService reserveService) {
        //刷新token
        HashMap<String, String> temMap = UserInfoStore.getInstance().getAuthParams();
        // The refresh request sends the stored auth parameters plus refresh_token, and RequestUtil
        // then adds its common parameters.
        temMap.put("refresh_token", UserInfoStore.getInstance().getRefreshToken());
        HashMap<String,String> params = RequestUtil.addCommonParams(temMap);

        // ReserveRequestManager builds the POST body from the params with AESEnum.API.
        return reserveService.postWithBody(ApiUrls.getInstance().getRefreshTokenUrl()
               , ReserveRequestManager.getInstance().buildBody(params, AESEnum.API))
                              .flatMap(new Func1<String, Observable<? extends String>>() {
                                  @Override
                                  public Observable<? extends String> call(String s) {
                                      return parseRefreshToken(s);
                                  }

                                  private Observable<String> parseRefreshToken(String s) {

                                      RefreshTokenBean bean = JsonUtil.fromJson(RefreshTokenBean.class, s);
                                      // A successful reply saves the new token data, a parsed but
                                      // unsuccessful reply logs the user out through
                                      // UserInfoStore, and an unparsable reply is only logged.
                                      if(bean != null) {
                                          LogUtils.debug(tag,"loadRefreshToken loadSuccess");
                                          if (bean.isSuccess()) {
                                              LogUtils.debug(tag,"loadRefreshToken token data");
                                              //token 更新
                                              LogUtils.debug(tag,"loadRefreshToken token before");
                                              UserInfoStore.getInstance().saveTokenInfo(bean.getData());
                                              LogUtils.debug(tag,"loadRefreshToken token after");

                                              LogUtils.debug(tag,"reserve update token success");
                                          } else {
                                              //用户信息清除
                                              UserInfoStore.getInstance().logout();
                                          }
                                      }else{
                                          LogUtils.debug(tag,"reserve update token failure");
                                      }
                                      //token 更新或者没有更新都需要重新 执行原来的request
                                      //这里返回一个无意义的值；
                                      return Observable.just(null);
                                  }
                              });
    }

}
