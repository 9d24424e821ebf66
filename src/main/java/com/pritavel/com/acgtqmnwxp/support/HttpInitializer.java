/*
 * Sets up RxHttp once from the Application. It builds an OkHttp client with cookies persisted to
 * external cache, 10-second timeouts and SSL settings from HttpsUtils, and adds debug logging and
 * a response cache.
 */
package com.pritavel.com.acgtqmnwxp.support;

import android.app.Application;

import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.ssl.HttpsUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpInitializer {

    static {
        // Builds a client when the class loads and then discards it. Requests use only the client
        // passed to RxHttp.init.
        new OkHttpClient.Builder().build();
    }

    public static void init(Application application) {
        File cacheDirectory = new File(application.getExternalCacheDir(), "RxHttpCookie");
        HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory();
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                //添加cookie持久化
                .cookieJar(new rxhttp.wrapper.cookie.CookieStore(cacheDirectory))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)//添加ssl证书
                .build();

        RxHttp.init(okHttpClient);
        RxHttp.setDebug(true, true);

        File cacheDir = new File(application.getExternalCacheDir(), "RxHttpCache");
        // Caches up to 100000 bytes. Requests go to the network first and read the cache only when
        // the network request fails.
        rxhttp.RxHttpPlugins.setCache(cacheDir, 100000L, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);//单独设置缓存目录
        // A parameter named time is left out of the cache key, so requests that differ only in it
        // share one cache entry.
        rxhttp.RxHttpPlugins.setExcludeCacheKeys("time");
    }
}
