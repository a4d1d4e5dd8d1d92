/*
 * OkHttp interceptor that sets each entry of its headers map on the outgoing request, replacing
 * any header of the same name, and then continues the chain. With a null or empty map the request
 * goes on unchanged.
 */
package com.om.xzy.requests.api;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

public class HeaderInterceptor implements Interceptor {

    private Map<String, String> headers;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        if (headers != null && headers.size() > 0) {
            Set<String> keys = headers.keySet();
            for (String headerKey : keys) {
                builder.header(headerKey, headers.get(headerKey)).build();
            }
        }
        return chain.proceed(builder.build());
    }
}
