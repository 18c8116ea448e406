/*
 * Builds one shared OkHttp client and one lazily created Retrofit over baseUrl with Gson
 * conversion, and hands out APIService proxies from it. errorText turns a failed reply into
 * readable text.
 */
package com.finance.payrs.retrofit;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
/**
 * Retrofit requires a base URL that ends in a slash. The value is read only when the Retrofit is
 * first built, so changing it afterwards has no effect.
 */
public static String baseUrl = "https://bank.example/rest/";
    public static String baseUrlForAboutUs = "https://company.example/contact.html";
    private static Retrofit retrofit;

    public static HttpLoggingInterceptor logging =
            new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC);
    static int cacheSize = 10 * 1024 * 1024; // 10 MB
    /**
     * A disk cache of 10 * 1024 * 1024 = 10485760 bytes, kept in a cacheapp folder under
     * java.io.tmpdir.
     */
    static Cache cache = new Cache(new File(System.getProperty("java.io.tmpdir"), "cacheapp"), cacheSize);
    /**
     * The connect timeout is 100 * 60 = 6000 seconds; the read and write timeouts are 10 * 60 =
     * 600 seconds each.
     */
    static OkHttpClient client = new OkHttpClient().newBuilder()
            .cache(cache)
            .addInterceptor(logging)
            .connectTimeout(100 * 60, TimeUnit.SECONDS)
            .readTimeout(10 * 60, TimeUnit.SECONDS)
            .writeTimeout(10 * 60, TimeUnit.SECONDS)
            .build();

    private static APIService apiService = null;

    public static APIService getApiService() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();
        }

        // Runs on every call, so each call returns a new proxy over the same Retrofit; the
        // apiService field only keeps the latest one.
        apiService = retrofit.create(APIService.class);
        return apiService;
    }

    /**
     * The text of an unsuccessful reply's error body, or the reply's status message when it has
     * no body or the body can't be read.
     */
    public static String errorText(Response<?> response) {
        try {
            // An OkHttp response body can be read only once, so call this once per response.
            return response.errorBody() != null ? response.errorBody().string() : response.message();
        } catch (IOException e) {
            return response.message();
        }
    }

}
