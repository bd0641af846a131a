/*
 * Builds and caches Retrofit service proxies for three backends through one process-wide HttpUtils
 * instance. init must run first: it stores the Context that the header interceptor reads on every
 * request, and the debug flag read when each OkHttpClient is built. Each getter joins its server's
 * API root with a path suffix and builds a Retrofit instance with its own fresh OkHttpClient and
 * Gson converters. It caches the resulting proxy by interface class name in a map that all three
 * getters share.
 */
package com.callalia.yuandiyoupin.http;

import android.content.Context;

import com.google.gson.Gson;
import com.callalia.yuandiyoupin.http.gsonutils.MGson;
import com.callalia.yuandiyoupin.http.utils.CheckNetwork;
import com.callalia.yuandiyoupin.http.utils.LogInterceptor;
import com.callalia.yuandiyoupin.http.utils.LogUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * http封装
 */
public class HttpUtils {
    private Context context;
    private boolean debug;
    /**
     * Keyed by the service interface's fully qualified name and holding the created proxy;
     * getServer, getVipServer and getSNServer all share it.
     */
    private HashMap<String, Object> serverMap;
    private IpmlTokenGetListener listener;

    private static HttpUtils instance;

    public HttpUtils() {
        serverMap = new HashMap<>(8);
    }


    public static HttpUtils getInstance() {
        if (instance == null) {
            synchronized (HttpUtils.class) {
                if (instance == null) {
                    instance = new HttpUtils();
                }
            }
        }
        return instance;
    }

    public void init(Context context, boolean isDebug) {
        this.context = context;
        this.debug = isDebug;
        HttpHead.init(context);
    }

    /**
     * The cache key is only the class name, so the first call for an interface fixes its base URL.
     * Later calls with another basee, or through getVipServer or getSNServer, return that same
     * proxy.
     */
    public <T> T getServer(Class<T> requestApisClass, String basee) {
        if (!serverMap.containsKey(requestApisClass.getName())) {
            synchronized (HttpUtils.class) {
                if (!serverMap.containsKey(requestApisClass.getName())) {
                    LogUtils.e(requestApisClass.getName());
                    // Retrofit requires the base URL to end in "/", so basee should be empty or
                    // end with one, e.g. "User/".
                    Retrofit.Builder newBuilder = getBuilder(HttpConstants.URL_API + basee);
                    serverMap.put(requestApisClass.getName(), newBuilder.build().create(requestApisClass));
                }
            }
        }
        return (T) serverMap.get(requestApisClass.getName());
    }

    public <T> T getVipServer(Class<T> requestApisClass, String basee) {
        if (!serverMap.containsKey(requestApisClass.getName())) {
            synchronized (HttpUtils.class) {
                if (!serverMap.containsKey(requestApisClass.getName())) {
                    LogUtils.e(requestApisClass.getName());
                    Retrofit.Builder newBuilder = getBuilder(HttpConstants.VIP_URL_API + basee);
                    serverMap.put(requestApisClass.getName(), newBuilder.build().create(requestApisClass));
                }
            }
        }
        return (T) serverMap.get(requestApisClass.getName());
    }


    public <T> T getSNServer(Class<T> requestApisClass, String basee) {
        if (!serverMap.containsKey(requestApisClass.getName())) {
            synchronized (HttpUtils.class) {
                if (!serverMap.containsKey(requestApisClass.getName())) {
                    LogUtils.e(requestApisClass.getName());
                    Retrofit.Builder newBuilder = getBuilder(HttpConstants.SN_URL_API + basee);
                    serverMap.put(requestApisClass.getName(), newBuilder.build().create(requestApisClass));
                }
            }
        }
        return (T) serverMap.get(requestApisClass.getName());
    }

    private Retrofit.Builder getBuilder(String urlServiceHost) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(getOkClient());
        builder.baseUrl(urlServiceHost);
        // Retrofit consults converter factories in the order they were added, so
        // NullOnEmptyConverterFactory gets the first chance at each body before Gson.
        builder.addConverterFactory(new NullOnEmptyConverterFactory());
        builder.addConverterFactory(GsonConverterFactory.create(getGson()));
        builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        return builder;
    }

    private Gson gson;

    private Gson getGson() {
        if (gson == null) {
            gson = MGson.newGson();
        }
        return gson;
    }

    /**
     * Called once per service built, so every proxy gets its own client, connection pool and
     * CommonParamsInterceptor.
     */
    private OkHttpClient createOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);

        // Application interceptors run in the order added. The log interceptor therefore receives
        // the request after common parameters are merged but before HttpHeadInterceptor adds its
        // headers.
        builder.addInterceptor(new CommonParamsInterceptor());
        builder.addInterceptor(new LogInterceptor(debug));
        builder.addInterceptor(new HttpHeadInterceptor());

        return builder.build();
    }

    private BasicParamsInterceptor getCommonParams() {
        return new BasicParamsInterceptor.Builder()
                .addParam("from", "android")
                .addParam("from2", "android2")
                .addParam("from3", "android3")
                .build();
    }

    private OkHttpClient getOkClient() {
        return createOkHttpClient();
    }

    /**
     * An inner class rather than a static one because it reads the outer context on every request;
     * that field stays null until init runs.
     */
    class HttpHeadInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder();
            builder.addHeader("Accept", "application/json;versions=1");
            if (CheckNetwork.isNetworkConnected(context)) {
                int maxAge = 60; // read from cache
                builder.addHeader("Cache-Control", "public, max-age=" + maxAge);
            } else {
                // 60 * 60 * 24 * 28 = 2,419,200 seconds; only-if-cached tells OkHttp not to go to
                // the network.
                int maxStale = 60 * 60 * 24 * 28; // tolerate 4-weeks stale
                builder.addHeader("Cache-Control", "public, only-if-cached, max-stale=" + maxStale);
            }
            return chain.proceed(builder.build());

        }
    }


}
