/*
 * Supplies the roffer API interface from a Retrofit instance built lazily on the first
 * getApiService call. That instance is backed by one static OkHttpClient with a 10 MB disk cache
 * under the JVM temp directory. Each getApiService call creates a fresh proxy from the shared
 * instance.
 */
package com.finance.payrs.activity.mplan.retrofitutil;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClientRoffer {
    private static Retrofit retrofit = null;
    public static String baseUrl = "https://api.sample-host.example/rest/";
    static int cacheSize = 10 * 1024 * 1024; // 10 MB
    static Cache cache = new Cache(new File(System.getProperty("java.io.tmpdir"), "cacheapp-roffer"), cacheSize);
    /**
     * The connect timeout is 6000 seconds, which is 100 minutes. The read and write timeouts are
     * 600 seconds, or 10 minutes each.
     */
    static OkHttpClient client = new OkHttpClient().newBuilder()
            .cache(cache)
            .connectTimeout(6000, TimeUnit.SECONDS)
            .readTimeout(600, TimeUnit.SECONDS)
            .writeTimeout(600, TimeUnit.SECONDS)
            .build();

    private static APIServiceRoffer apiServiceRoffer = null;

    public static APIServiceRoffer getApiService() {
        // Retrofit is built only once, so a change to baseUrl after the first call has no effect
        // on later services.
        if(retrofit==null)
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();
        apiServiceRoffer = retrofit.create(APIServiceRoffer.class);
        return apiServiceRoffer;
    }
}
