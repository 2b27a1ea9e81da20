/*
 * Builds one shared Retrofit client and turns form parameters into encrypted multipart or plain
 * POST requests that emit the raw JSON reply as a string. Each request first checks that a server
 * id exists. In debug mode it may also swap a default host for its backup host. Replies whose
 * status marks an expired token are rejected, and the result then goes through ReserveRetryFunc
 * before it is delivered. Swapping a host writes the backup host into ApiUrls, so later calls see
 * the changed host. The H5 helpers use a finished Response to decide whether to switch to a backup
 * host in the same way.
 */
package com.bravono.manager;

import android.text.TextUtils;

import com.common.http.CommonHeaders;
import com.common.util.JsonUtil;
import com.common.util.LogUtils;
import com.common.util.NetworkUtils;
import com.common.util.RxSchedulers;
import com.bravono.AppConstants;
import com.bravono.entity.SimpleBean;
import com.bravono.enumerate.AESEnum;
import com.bravono.exception.BaseException;
import com.bravono.exception.LoginException;
import com.bravono.exception.ServerException;
import com.bravono.net.ApiService;
import com.bravono.net.ReserveRetryFunc;
import com.bravono.g.gson.GsonConverterFactory;
import com.bravono.utils.RequestUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Description: 主App请求调用的入口.
 */
public class ReserveRequestManager {

    private final String TAG = getClass().getSimpleName();
    /**
     * 单例模式
     */
    private static volatile ReserveRequestManager instance = null;

    /**
     * Created once in the constructor and shared by every request method; ReserveRetryFunc is also
     * given this same instance.
     */
    private ApiService apiService;

    /**
     * Runs only once, from getInstance. The base URL is read from ApiUrls only here, so a later
     * setAppHost call leaves this Retrofit instance's base URL unchanged.
     */
    private ReserveRequestManager() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // Prints a blank line before each outgoing GET or POST and after each response
                // end, so separate exchanges stand apart in the log.
                if (message.startsWith("--> GET") || message.startsWith("--> POST")) {
                    LogUtils.debug("okHttp ", "  ");
                }
                LogUtils.debug("okHttp ", message);

                if (message.startsWith("<-- END HTTP")) {
                    LogUtils.debug("okHttp ", "  ");
                }
            }
        });
        // BODY level logs headers plus full request and response bodies, including the encrypted
        // form parts built below.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        //统一header
        CommonHeaders commonHeaders = new CommonHeaders.Builder()
                .add("User-Agent", RequestUtil.getUserAgent())
                .build();

        // Interceptors run in the order they are added, so any change CommonHeaders makes to the
        // request happens after the logger has printed it. Connect times out after 15 seconds,
        // reads and writes after 30.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(logging)
                .addInterceptor(commonHeaders)
                .retryOnConnectionFailure(true)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiUrls.getInstance().getAppHost())
                .addConverterFactory(new GsonConverterFactory())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(okHttpClient)
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    /**
     * Double-checked locking on the volatile field, so concurrent first callers build only one
     * client.
     */
    public static ReserveRequestManager getInstance() {
        if (instance == null) {
            synchronized (ReserveRequestManager.class) {
                if (instance == null) {
                    instance = new ReserveRequestManager();
                }
            }
        }
        return instance;
    }

    public ApiService getApiService() {
        return apiService;
    }

    /**
     * The public entry points differ only in which optional parts they pass: request adds a log
     * file, requestWithFiles adds image files, and requestWithReserve adds neither. All of them
     * use AESEnum.API.
     */
    public Observable<String> request(final String url, final HashMap<String, String> params,
                                      String logPath) {
        return requestInternal(url, params, null, logPath, AESEnum.API);
    }

    public Observable<String> requestWithFiles(final String url, final HashMap<String, String> params,
                                               List<String> files) {
        return requestInternal(url, params, files, null, AESEnum.API);
    }

    /**
     * 发起请求
     *
     * @param url    请求url
     * @param params 请求参数
     * @return Observable<String>
     */
    public Observable<String> requestWithReserve(final String url, final HashMap<String, String> params) {
        return requestInternal(url, params, null, null, AESEnum.API);
    }

    /**
     * Common params are merged once, when this method is called, but everything inside the flatMap
     * runs at subscription time. Because retryWhen resubscribes to that upstream, each retry
     * re-reads the server id, re-checks the host and rebuilds the multipart body. The rebuilt
     * token and server_id parts therefore reflect the values stored at that moment.
     */
    public Observable<String> requestInternal(final String url, final HashMap<String, String> params,
                                              final List<String> files, final String logPath,
                                              final AESEnum aesEnum) {
        LogUtils.debug(TAG, "reserve url:" + url);

        final HashMap<String, String> mParams = RequestUtil.addCommonParams(params);

        /*
         * 是否需要启用域名备用
         */
        return Observable.just(null).flatMap(new Func1<Object, Observable<String>>() {
            @Override
            public Observable<String> call(Object o) {
                LogUtils.debug(TAG, "reserve service_id:" + url);
                // With no server id the request is never sent. LoginException is emitted directly,
                // and because it is outside the inner chains it is never converted to
                // ServerException.
                if (TextUtils.isEmpty(ServerIdManager.getInstance().getServerId())) {
                    LogUtils.debug(TAG, "reserve not service id");
                    return Observable.error(new LoginException());
                } else {
                    LogUtils.debug(TAG, "reserve open:" + AppConstants.IS_DEBUG);
                    // The debug branch switches a default host to its backup before sending and
                    // lets network and token errors reach retryWhen unchanged. The other branch
                    // keeps the url as given and replaces every error with ServerException.
                    if (AppConstants.IS_DEBUG) {
                        LogUtils.debug(TAG, "reserve open true");
                        String new_url = url;
                        //修改域名
                        if (isReserveDomain(url)) {
                            // Besides returning the rewritten url, this stores the backup host in
                            // ApiUrls for all later calls.
                            new_url = toReserveUrl(url);
                            LogUtils.debug(TAG, "reserve url:" + url + ",new_url:" + new_url);
                        }

                        LogUtils.debug(TAG, "reserve new_url:" + new_url);

                        return apiService.postWithBody(new_url, buildMultipartBody(mParams, files, logPath, aesEnum)).flatMap(new Func1<String, Observable<String>>() {
                            @Override
                            public Observable<String> call(String json_response) {
                                // A reply with status -3 becomes BaseException, which retryWhen
                                // receives like any other error.
                                if (isTokenValid(json_response)) {
                                    LogUtils.debug(TAG, "reserve token valid");
                                    return Observable.just(json_response);
                                } else {
                                    LogUtils.debug(TAG, "reserve token invalid");
                                    return Observable.error(new BaseException());
                                }
                            }
                        });
                    } else {
                        LogUtils.debug(TAG, "reserve open false");
                        return apiService.postWithBody(url, buildMultipartBody(mParams, files, logPath, aesEnum)).doOnError(new Action1<Throwable>() {
                            @Override
                            public void call(Throwable e) {
                                LogUtils.debug(TAG, "reserve doOnError e" + e.getMessage());
                            }
                        }).flatMap(new Func1<String, Observable<String>>() {
                            @Override
                            public Observable<String> call(String json_response) {
                                if (isTokenValid(json_response)) {
                                    LogUtils.debug(TAG, "reserve token valid");
                                    return Observable.just(json_response);
                                } else {
                                    LogUtils.debug(TAG, "reserve token invalid");
                                    return Observable.error(new BaseException());
                                }
                            }
                        }).onErrorResumeNext(new Func1<Throwable, Observable<? extends String>>() {
                            // Catches transport failures and the token BaseException alike, so in
                            // this branch ReserveRetryFunc sees the same ServerException for both
                            // and the original throwable is dropped.
                            @Override
                            public Observable<? extends String> call(Throwable e) {
                                LogUtils.debug(TAG, "reserve onErrorResumeNext url:" + url);

                                return Observable.error(new ServerException());
                            }
                        });
                    }
                }
            }
        }).retryWhen(new ReserveRetryFunc(apiService))
                .compose(RxSchedulers.<String>ioToMain());
    }

    /**
     * Same flow as requestInternal, but it sends the map through postWithParams instead of a
     * multipart body, skips the common params and encrypts only server_id and token, using
     * AESEnum.NONE. It writes into the caller's own map, so that map gains or changes those
     * entries.
     */
    public Observable<String> requestPlain(final String url, final HashMap<String, String> params) {
        /*
         * 是否需要启用域名备用
         */
        return Observable.just(null).flatMap(new Func1<Object, Observable<String>>() {
            @Override
            public Observable<String> call(Object o) {
                if (TextUtils.isEmpty(ServerIdManager.getInstance().getServerId())) {
                    LogUtils.debug(TAG, "not service id");
                    return Observable.error(new LoginException());
                } else {
                    if (AppConstants.IS_DEBUG) {
                        String new_url = url;
                        //修改域名
                        if (isReserveDomain(url)) {
                            new_url = toReserveUrl(url);
                        }
                        // encryptParams runs inside the flatMap, so it runs again on every retry.
                        // It takes its values from the stores, not from the map, so a value that
                        // is already encrypted is not encrypted a second time.
                        return apiService.postWithParams(new_url, encryptParams(params, AESEnum.NONE)).flatMap(
                                new Func1<String, Observable<String>>() {
                                    @Override
                                    public Observable<String> call(String s) {
                                        if (isTokenValid(s)) {
                                            LogUtils.debug(TAG, "token valid");
                                            return Observable.just(s);
                                        } else {
                                            LogUtils.debug(TAG, "token invalid");
                                            return Observable.error(new BaseException());
                                        }
                                    }
                                });
                    } else {
                        return apiService.postWithParams(url, encryptParams(params, AESEnum.NONE)).flatMap(
                                new Func1<String, Observable<String>>() {
                                    @Override
                                    public Observable<String> call(String s) {
                                        if (isTokenValid(s)) {
                                            LogUtils.debug(TAG, "token valid");
                                            return Observable.just(s);
                                        } else {
                                            LogUtils.debug(TAG, "token invalid");
                                            return Observable.error(new BaseException());
                                        }
                                    }
                                }).onErrorResumeNext(new Func1<Throwable, Observable<? extends String>>() {
                            @Override
                            public Observable<? extends String> call(Throwable e) {
                                // As in requestInternal, every error in the non-debug branch,
                                // including an expired token, is replaced by ServerException.
                                return Observable.error(new ServerException());
                            }
                        });
                    }
                }
            }
        }).retryWhen(new ReserveRetryFunc(apiService))
                .compose(RxSchedulers.<String>ioToMain());
    }

    /**
     * Returns an unexecuted Retrofit Call. No server id check, token check, retry or thread
     * switching is applied to it.
     */
    public Call<ResponseBody> fetchCall(String url) {
        return apiService.getCall(url);
    }


    /*****************************************************逻辑判断**************************************************************************/

    /**
     * 地址是否属于可切换为备用域名的默认域名
     *
     * @param url 原始访问地址
     */
    public boolean isReserveDomain(String url) {
        //当前域名
        String domain = ApiUrls.getInstance().getDefaultAppHost();
        // Matches by string prefix against the default app, login and cdn hosts, not the currently
        // set ones. For example, any url that begins with the default login host returns true,
        // whatever its path.
        String loginDomain = ApiUrls.getInstance().getDefaultLoginHost();
        String cdnDomain = ApiUrls.getInstance().getDefaultCdnHost();
        LogUtils.debug(TAG, "reserve ableOpenReserveDomain url:" + url + ",domain:" + domain);
        LogUtils.debug(TAG, "reserve ableOpenReserveDomain url" + url + ",domain:" + domain + ",loginDomain:" + loginDomain + ",cdnDomain:" + cdnDomain);
        return (url.startsWith(domain) || url.startsWith(loginDomain) || url.startsWith(cdnDomain));
    }

    /**
     * Tests the app host, then the login host, then the cdn host, and the first match wins. The
     * matching backup host is written into ApiUrls, and String.replace swaps every occurrence of
     * the default host in the url, not only the prefix. A url that matches none of them is
     * returned unchanged and leaves ApiUrls untouched.
     */
    public String toReserveUrl(String url) {
        //当前域名
        String domain = ApiUrls.getInstance().getDefaultAppHost();
        String reserve = ApiUrls.getInstance().getAppHttpHost();

        String loginDomain = ApiUrls.getInstance().getDefaultLoginHost();
        String loginReserve = ApiUrls.getInstance().getBackupLoginHost();

        String cdnDomain = ApiUrls.getInstance().getDefaultCdnHost();
        String cdnReserve = ApiUrls.getInstance().getBackupHost();

        LogUtils.debug(TAG, "reserve getReserveDomainUrl url:" + url + ",domain:" + domain + ",reserve:" + reserve);
        if (url.startsWith(domain)) {
            //原始域名  变成备用域名
            ApiUrls.getInstance().setAppHost(reserve);
            return url.replace(domain, reserve);
        } else if (url.startsWith(loginDomain)) {
            //原始域名  变成备用域名
            ApiUrls.getInstance().setLoginHost(loginReserve);
            return url.replace(loginDomain, loginReserve);
        } else if (url.startsWith(cdnDomain)) {
            //原始域名  变成备用域名
            ApiUrls.getInstance().setCdnHost(cdnReserve);
            return url.replace(cdnDomain, cdnReserve);
        } else {
            //不做任何转换
            return url;
        }
    }

    /**
     * 成功结果token 是否可用 -3 表示 token 过期 或者 无效
     *
     * @param result 返回的 json
     */
    public boolean isTokenValid(String result) {
        // Only an explicit status of -3 counts as invalid. An empty body, or one JsonUtil cannot
        // turn into a SimpleBean, is treated as valid, so non-JSON replies pass through. For
        // example, a bean with status -3 returns false and one with status 0 returns true.
        if (TextUtils.isEmpty(result)) {
            return true;
        }
        SimpleBean bean = JsonUtil.fromJson(SimpleBean.class, result);
        if (bean == null) {
            return true;
        }
        return bean.getStatus() != -3;
    }


    public HashMap<String, String> encryptParams(HashMap<String, String> params, AESEnum requestAESType) {
        // Mutates and returns the same map. server_id is always set from ServerIdManager.
        String server_id = ServerIdManager.getInstance().getServerId();
        params.put("server_id", CryptoHelper.getInstance().encrypt(server_id, requestAESType));

        String token = UserInfoStore.getInstance().getToken();
        // token is replaced with the encrypted stored token only when the map already holds a
        // non-empty token, so a map without a token stays without one.
        if (!TextUtils.isEmpty(params.get("token"))) {
            params.put("token", CryptoHelper.getInstance().encrypt(token, requestAESType));
        }

        return params;
    }

    /**
     * 构建请求体
     *
     * @param params 参数
     * @return 请求体
     */
    public MultipartBody buildBody(final HashMap<String, String> params, AESEnum aesType) {
        // These convenience overloads leave out the image files, the log file, or both.
        return buildMultipartBody(params, null, null, aesType);
    }


    /**
     * 构建请求体
     *
     * @param params 参数
     * @return 请求体
     */
    public MultipartBody buildBody(final HashMap<String, String> params, List<String> files, AESEnum aesType) {
        return buildMultipartBody(params, files, null, aesType);
    }

    /**
     * 构建请求体
     *
     * @param params 参数
     * @return 请求体
     */
    public MultipartBody buildBody(final HashMap<String, String> params, String logPath, AESEnum aesType) {
        return buildMultipartBody(params, null, logPath, aesType);
    }

    /**
     * 构建MultipartBody
     *
     * @param params   请求体中的参数
     * @param files    上传的列表
     * @param logPath  上传的日志路径
     * @param aesType  加密类型
     * @return MultipartBody
     */
    public MultipartBody buildMultipartBody(final HashMap<String, String> params, final List<String> files, String logPath, AESEnum aesType) {
        // Every entry becomes one form part whose value is encrypted with aesType. params must be
        // non-null, because its entries are iterated directly.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                // 表单类型
                .setType(MultipartBody.FORM);

        for (Map.Entry<String, String> stringStringEntry : params.entrySet()) {
            String key = stringStringEntry.getKey();
            String val = stringStringEntry.getValue();

            // The encrypted map value is computed for every key. For token and server_id it is
            // then replaced by a value rebuilt from UserInfoStore and ServerIdManager, so whatever
            // the map holds for those keys never reaches the body.
            String aesVal = CryptoHelper.getInstance().encrypt(val, aesType);
            if ("token".equals(key)) {
                aesVal = CryptoHelper.getInstance().encrypt(UserInfoStore.getInstance().getToken(), aesType);
            } else if ("server_id".equals(key)) {
                aesVal = CryptoHelper.getInstance().encrypt(CryptoHelper.getInstance().encrypt(ServerIdManager.getInstance().getServerId(), aesType), aesType);
            }


            LogUtils.debug(TAG, "key:" + key);

            builder.addFormDataPart(key, aesVal);
        }

        // 添加文件参数
        if (files != null) {
            for (int i = 0; i < files.size(); i++) {
                String filePath = files.get(i);

                File file = new File(filePath);
                RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);

                builder.addFormDataPart("file_" + i, file.getName(), fileBody);
            }
        }

        // 添加日志文件参数
        if (!TextUtils.isEmpty(logPath)) {
            File file = new File(logPath);
            RequestBody fileBody = RequestBody.create(MediaType.parse("*/*"), file);
            builder.addFormDataPart("log", file.getName(), fileBody);
        }
        return builder.build();
    }


    /**
     * 检查是否开启备份域名策略
     *
     * @param url              请求的地址
     * @param response         请求网络返回
     * @return 是否启用备份域名策略
     */
    public boolean shouldUseH5Reserve(String url, Response response) {
        LogUtils.debug(TAG, "reserve isOpenH5Reserve:" + url);

        // When offline this always returns false, whatever the response.
        if (NetworkUtils.isConnected()) {
            int statusCode = response.code();
            Headers headers = response.headers();
            LogUtils.debug(TAG, "reserve statusCode:" + statusCode);
            // Only a 200 or a 400 with headers present counts as a normal answer. A 201, 404 or
            // 500 falls through and asks for the backup only when the url is on a default host.
            if (headers != null && statusCode >= 200 && (statusCode <= 200 || statusCode == 400)) {
                return false;
            }
            LogUtils.debug(TAG, "启动备用域名......");
            return isH5ReserveDomain(url);
        }
        return false;
    }

    public boolean isSuccess(Response response) {
        // Only exactly 200 counts as success; other 2xx codes return false.
        return response.code() == 200;
    }


    /**
     * 地址是否属于可切换为备用域名的默认域名
     *
     * @param url 原始访问地址
     */
    public boolean isH5ReserveDomain(String url) {
        //当前域名
        String domain = ApiUrls.getInstance().getDefaultAppHost();
        // Same prefix test as isReserveDomain, against the default hosts rather than the current
        // ones.
        String loginDomain = ApiUrls.getInstance().getDefaultLoginHost();
        String cdnDomain = ApiUrls.getInstance().getDefaultCdnHost();
        LogUtils.debug(TAG, "ableOpenH5ReserveDomain url:" + url + ",domain:" + domain);
        return (url.startsWith(domain) || url.startsWith(loginDomain) || url.startsWith(cdnDomain));
    }

    /**
     * Same mapping as toReserveUrl, including writing the chosen backup host into ApiUrls.
     */
    public String toH5ReserveUrl(String url) {
        //当前域名
        String domain = ApiUrls.getInstance().getDefaultAppHost();
        String reserve = ApiUrls.getInstance().getAppHttpHost();

        String loginDomain = ApiUrls.getInstance().getDefaultLoginHost();
        String loginReserve = ApiUrls.getInstance().getBackupLoginHost();

        String cdnDomain = ApiUrls.getInstance().getDefaultCdnHost();
        String cdnReserve = ApiUrls.getInstance().getBackupHost();

        LogUtils.debug(TAG, "getH5ReserveDomainUrl url:" + url + ",domain:" + domain + ",reserve:" + reserve);
        if (url.startsWith(domain)) {
            //原始域名  变成备用域名
            ApiUrls.getInstance().setAppHost(reserve);
            return url.replace(domain, reserve);
        } else if (url.startsWith(loginDomain)) {
            //原始域名  变成备用域名
            ApiUrls.getInstance().setLoginHost(loginReserve);
            return url.replace(loginDomain, loginReserve);
        } else if (url.startsWith(cdnDomain)) {
            //原始域名  变成备用域名
            ApiUrls.getInstance().setCdnHost(cdnReserve);
            return url.replace(cdnDomain, cdnReserve);
        } else {
            //不做任何转换
            return url;
        }
    }

}
