/*
 * Lets the request through first and logs afterwards, so a call that throws in proceed is never
 * logged.
 */
package com.callalia.yuandiyoupin.http.utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * In debug, logs each request's url and the answer's body.
 */
public class LogInterceptor implements Interceptor {
    private final boolean debug;

    public LogInterceptor(boolean debug) {
        this.debug = debug;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        if (debug) {
            // peekBody copies at most 64 KiB without using up the body, so the converters can
            // still read the whole answer. Longer bodies are logged cut off.
            LogUtils.e(request.url() + " -> " + response.peekBody(64 * 1024).string());
        }
        return response;
    }
}
