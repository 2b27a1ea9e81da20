/*
 * Retrofit interface of generic calls, each taking the full request URL as its first argument: one
 * GET returns a raw ResponseBody Call, and the rest return RxJava Observables of the response as a
 * String for GET, POST, query-map GET, prepared-body POST and form POST.
 */
package com.bravono.net;

import java.util.HashMap;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

public interface ApiService {

    @GET
    Call<ResponseBody> getCall(@Url String url);

    @GET
    Observable<String> getUrl(@Url String url);

    @POST
    Observable<String> postUrl(@Url String url);

    /**
     * Each map entry is appended to the URL as one query parameter.
     */
    @GET
    Observable<String> getWithQuery(@Url String url,@QueryMap HashMap<String,String> map);

    @POST
    Observable<String> postWithBody(@Url String url,@Body RequestBody body);

    /**
     * Each map entry becomes one form field of the POST body.
     */
    @FormUrlEncoded
    @POST
    Observable<String> postWithParams(@Url String url,@FieldMap HashMap<String,String> params);
}
