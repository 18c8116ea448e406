/*
 * Uses the same lazy Retrofit setup as RetrofitClientMoffer, but for APIServicePlanInfo. It has
 * its own base URL and a separate cache directory, cacheapp-planinfo, so the two clients never
 * share cached responses.
 */
package com.finance.payrs.retrofit.planInfo;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClientPlanInfo {

    private static Retrofit retrofit = null;

    public static String baseUrl = "https://api.plansinfo.com/";

    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes of disk cache.
     */
    static int cacheSize = 10 * 1024 * 1024;

    static Cache cache = new Cache(new File(System.getProperty("java.io.tmpdir"), "cacheapp-planinfo"), cacheSize);

    private static APIServicePlanInfo apiServicePlanInfo = null;

    /**
     * Timeouts are in seconds: 6000 to connect, and 600 for each read and each write.
     */
    static OkHttpClient client = new OkHttpClient().newBuilder()
            .cache(cache)
            .connectTimeout(100 * 60, TimeUnit.SECONDS)
            .readTimeout(10 * 60, TimeUnit.SECONDS)
            .writeTimeout(10 * 60, TimeUnit.SECONDS)
            .build();

    public static APIServicePlanInfo getApiService() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();
        }
        // A new proxy is created on each call, while the Retrofit instance built above is reused.
        apiServicePlanInfo = retrofit.create(APIServicePlanInfo.class);
        return apiServicePlanInfo;
    }
}
