/*
 * Builds a second Retrofit over the translation base URL, with Gson but no cache or logging, and
 * creates APIService proxies from it.
 */
package com.finance.payrs.retrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitLanguageApiClient {


    public static String baseUrl = "https://translate.yandex.net/api/v1.5/tr.json/";

    static int cacheSize = 10 * 1024 * 1024; // 10 MB
    /**
     * Uses the same timeouts as RetrofitClient: 6000 seconds to connect and 600 to read or write.
     */
    static OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
            .connectTimeout(100 * 60, TimeUnit.SECONDS)
            .readTimeout(10 * 60, TimeUnit.SECONDS)
            .writeTimeout(10 * 60, TimeUnit.SECONDS)
            .build();

    private static Retrofit retrofit = null;
    private static APIService apiService = null;

    public static APIService getApiService() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .build();
        }

        // A new proxy is created on each call; only the Retrofit is reused.
        apiService = retrofit.create(APIService.class);
        return apiService;
    }

}
