/*
 * Adds fixed headers to every outgoing request: the Builder collects name/value pairs in insertion
 * order, build() freezes a copy, and intercept() writes that copy onto a rebuilt request before
 * passing it on.
 */
package com.common.http;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp interceptor that sets the same headers on every request.
 */
public class CommonHeaders implements Interceptor {
    private final Map<String, String> headers;

    private CommonHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            // header() replaces any header of that name already on the request, so these values
            // override ones the caller set.
            builder.header(header.getKey(), header.getValue());
        }
        return chain.proceed(builder.build());
    }

    public static class Builder {
        private final Map<String, String> headers = new LinkedHashMap<>();

        /**
         * A later value for the same name replaces the earlier one.
         */
        public Builder add(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public CommonHeaders build() {
            // Copying keeps later add() calls on this Builder out of an interceptor that is
            // already built.
            return new CommonHeaders(new LinkedHashMap<>(headers));
        }
    }
}
