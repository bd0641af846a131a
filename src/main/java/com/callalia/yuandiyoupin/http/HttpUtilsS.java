/*
 * Builds Retrofit services for uploads on one OkHttp client with a 10 second connect timeout and
 * 60 second read and write timeouts. getInstance hands out a single shared object. getServer
 * creates a service the first time an interface is asked for, keys it by class name in serverMap,
 * and returns that same object on later calls. Both methods are synchronized, so two threads
 * asking at once build one service.
 */
package com.callalia.yuandiyoupin.http;

import com.callalia.yuandiyoupin.config.Constants;
import com.callalia.yuandiyoupin.http.gsonutils.MGson;
import com.callalia.yuandiyoupin.http.utils.LogInterceptor;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Client for uploads: unlike HttpUtils it adds no common parameters, because a multipart request
 * carries them as parts that the caller builds, and it waits longer for large files.
 */
public class HttpUtilsS {
    private static HttpUtilsS instance;
    private final HashMap<String, Object> serverMap = new HashMap<>(4);

    public static synchronized HttpUtilsS getInstance() {
        if (instance == null) {
            instance = new HttpUtilsS();
        }
        return instance;
    }

    /**
     * The base url is URL_API followed by basee, such as "Agentout/". Once an interface is cached,
     * a later call with another basee still gets the service built with the first one.
     */
    public synchronized <T> T getServer(Class<T> requestApisClass, String basee) {
        if (!serverMap.containsKey(requestApisClass.getName())) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(new LogInterceptor(Constants.IS_DEBUG))
                    .build();
            // NullOnEmptyConverterFactory is added before Gson so it sees each body first, and it
            // hands non-empty ones on to Gson.
            Retrofit retrofit = new Retrofit.Builder()
                    .client(client)
                    .baseUrl(HttpConstants.URL_API + basee)
                    .addConverterFactory(new NullOnEmptyConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create(MGson.newGson()))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            serverMap.put(requestApisClass.getName(), retrofit.create(requestApisClass));
        }
        return (T) serverMap.get(requestApisClass.getName());
    }
}
