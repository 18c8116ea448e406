/*
 * Keeps one shared OkHttp client and a lazily built Retrofit instance for the base URL, and hands
 * out APIService implementations. The client caches responses in a 10 MiB directory under the JVM
 * temp folder and uses long connect, read and write timeouts. getApiService builds Retrofit with a
 * Gson converter on first use and then creates a fresh proxy on each call.
 */
package com.beltabex.retrofit;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    /**
     * Retrofit requires the base URL to end in "/", so relative paths such as "fetchbank" resolve
     * under rest/.
     */
    public static String baseUrl = "https://bank.payments.example/rest/";


    private static Retrofit retrofit = null;
    private static APIService apiService = null;

    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, the largest size OkHttp lets the cache directory reach.
     */
    static int cacheSize = 10 * 1024 * 1024; // 10 MiB
    static Cache cache = new Cache(new File(System.getProperty("java.io.tmpdir"), "cacheapp-dmr"), cacheSize);

    static OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
            .cache(cache)
            .connectTimeout(6000, TimeUnit.SECONDS)
            .readTimeout(600, TimeUnit.SECONDS)
            .writeTimeout(600, TimeUnit.SECONDS)
            .build();

    public static APIService getApiService() {
        if (retrofit == null) {

            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .build();
        }

        apiService = retrofit.create(APIService.class);

        return apiService;
    }
}
