/*
 * Appends fixed key/value pairs to the URL query of each request before passing it on. The Builder
 * fills the map, and build returns that same interceptor. Because a LinkedHashMap keeps insertion
 * order, the parameters are added in the order they were put in.
 */
package com.callalia.yuandiyoupin.http;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Adds fixed parameters to the query of every request.
 */
public class BasicParamsInterceptor implements Interceptor {
    private final Map<String, String> queryParams = new LinkedHashMap<>();

    @Override
    public Response intercept(Chain chain) throws IOException {
        HttpUrl.Builder url = chain.request().url().newBuilder();
        for (Map.Entry<String, String> entry : queryParams.entrySet()) {
            // In OkHttp, addQueryParameter appends and does not replace, so a key already in the
            // URL ends up there twice.
            url.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return chain.proceed(chain.request().newBuilder().url(url.build()).build());
    }

    public static class Builder {
        private final BasicParamsInterceptor interceptor = new BasicParamsInterceptor();

        public Builder addParam(String key, String value) {
            // Putting a key again replaces its value but keeps the key's first position.
            interceptor.queryParams.put(key, value);
            return this;
        }

        public BasicParamsInterceptor build() {
            return interceptor;
        }
    }
}
