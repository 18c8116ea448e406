/*
 * Builds a second Retrofit client in the same way as RetrofitClient, but with its own base URL and
 * a separate "cacheapp-aepsmain" cache directory, so the two clients never share cached responses.
 * RestServiceUrlImpl takes its APIService from here. Retrofit is built on the first call and then
 * reused, so baseUrl must be set before that call.
 */
package com.finance.payrs.aeps.retrofit;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClientMain {
    public static String baseUrl = "https://aeps-rest.example/rest/";
    public static String baseUrlProduction;
    private static Retrofit retrofit;
    static int cacheSize = 10 * 1024 * 1024;
    static Cache cache = new Cache(new File(System.getProperty("java.io.tmpdir"), "cacheapp-aepsmain"), cacheSize);
    /**
     * The connect timeout here is 6000 seconds, which is 100 minutes, unlike the 100-second
     * connect timeout in RetrofitClient; reads and writes allow 600 seconds each.
     */
    static OkHttpClient client = new OkHttpClient().newBuilder()
                    .cache(cache)
                    .connectTimeout(6000, TimeUnit.SECONDS)
                    .readTimeout(600, TimeUnit.SECONDS)
                    .writeTimeout(600, TimeUnit.SECONDS)
                    .build();
    private static APIService apiService = null;

    /**
     * Builds Retrofit only while it is null, then returns a new APIService proxy on each call.
     */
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
