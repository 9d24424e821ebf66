package com.pritavel.com.acgtqmnwxp.support;

import android.app.Application;

import j.f.b.b;
import j.f.i.r;
import j.f.l.a;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpInitializer {

    static {
        // Builds and discards a default client when the class loads, before init is called.
        new OkHttpClient.Builder().build();
    }

    public static void init(Application application) {
        // getExternalCacheDir can return null when external storage is unavailable; File then
        // resolves the child name on its own.
        File cacheDirectory = new File(application.getExternalCacheDir(), "RxHttpCookie");
        a.c sslParams = a.c();
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                //添加cookie持久化
                .cookieJar(new j.f.e.a(cacheDirectory))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .sslSocketFactory(sslParams.a, sslParams.b)//添加ssl证书
                .build();

        r.p(okHttpClient);
        r.s(true, true);

        File cacheDir = new File(application.getExternalCacheDir(), "RxHttpCache");
        // The numeric argument is passed as a cache size limit for the separate cache directory.
        j.e_2.h(cacheDir, 100000L, b.REQUEST_NETWORK_FAILED_READ_CACHE);//单独设置缓存目录
        j.e_2.j("time");
    }
}
