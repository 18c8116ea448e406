/*
 * Builds one Retrofit instance on first use, on a shared OkHttp client with a 10 MB disk cache in
 * the JVM temp directory, and hands out APIService proxies bound to it. The base URL is read only
 * when Retrofit is first built, so a later change to baseUrl has no effect. Each getApiService
 * call creates a fresh proxy from the same Retrofit.
 */
package com.finance.payrs.aeps.retrofit;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    private static String baseUrlLive = "https://live-api.example/megatron/";
    private static String baseUrlUAT = "http://uat-api.example:8090/megatron/";
    /**
     * Set to baseUrlLive; it must be assigned baseUrlUAT before the first getApiService call to
     * take effect.
     */
    public static String baseUrl = baseUrlLive;
    private static Retrofit retrofit;

    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes of disk cache.
     */
    static int cacheSize = 10 * 1024 * 1024;
    static Cache cache = new Cache(new File(System.getProperty("java.io.tmpdir"), "cacheapp-aeps"), cacheSize);
    /**
     * The connect timeout is 100000 ms, which is 100 seconds; reads and writes each allow 600
     * seconds, or 10 minutes.
     */
    static OkHttpClient client = new OkHttpClient().newBuilder()
            .cache(cache)
            .connectTimeout(100000, TimeUnit.MILLISECONDS)
            .readTimeout(600, TimeUnit.SECONDS)
            .writeTimeout(600, TimeUnit.SECONDS)
            .build();

    private static APIService apiService = null;

    public static APIService getApiService() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client).build();
        }

        apiService = retrofit.create(APIService.class);
        return apiService;
    }

}
