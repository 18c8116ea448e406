/*
 * Builds a Retrofit client for ApiServiceMoffer on a shared OkHttp client with a 10 MiB disk cache
 * in the JVM temp directory. The Retrofit instance is created lazily on the first getApiService
 * call and reused by later calls.
 */
package com.finance.payrs.retrofit.Moffer;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClientMoffer {

    public static String baseUrl = "https://user.rbrecharge.com/rest/";
    static int cacheSize = 10 * 1024 * 1024;
    static Cache cache = new Cache(new File(System.getProperty("java.io.tmpdir"), "cacheapp-moffer"), cacheSize);
    /**
     * The connect timeout is 100 * 60 = 6000 seconds, and the read and write timeouts are 10 * 60
     * = 600 seconds each.
     */
    static OkHttpClient client = new OkHttpClient().newBuilder()
            .cache(cache)
            .connectTimeout(100 * 60, TimeUnit.SECONDS)
            .readTimeout(10 * 60, TimeUnit.SECONDS)
            .writeTimeout(10 * 60, TimeUnit.SECONDS)
            .build();

    private static Retrofit retrofit = null;


    private static ApiServiceMoffer apiServiceMoffer =null ;

    public static ApiServiceMoffer getApiService() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();
        }
        // This runs on every call, so each call gets a newly created service proxy backed by the
        // same Retrofit instance.
        apiServiceMoffer = retrofit.create(ApiServiceMoffer.class);
        return apiServiceMoffer;
    }

}
