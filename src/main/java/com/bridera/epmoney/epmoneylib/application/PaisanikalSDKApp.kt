/*
 * Application subclass that starts the SDK and holds process-wide shared services. onCreate stores
 * the instance that the companion getters reach through getAppInstance, so those getters work only
 * after the app has been created. The HTTP client, three Gson setups, the event bus and the
 * Retrofit RestApi are each built on first request and then cached in companion fields.
 */
package com.bridera.epmoney.epmoneylib.application

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import androidx.multidex.MultiDex

import com.bridera.epmoney.epmoneylib.apihelper.RestApi
import com.bridera.epmoney.epmoneylib.apihelper.TrustManagerSSLClient
import com.finopaytech.finosdk.helpers.FinoApplication
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import okhttp3.OkHttpClient

import org.greenrobot.eventbus.EventBus

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

open class PaisanikalSDKApp : Application() {

    override fun onCreate() {
        super.onCreate()
        mInstance = this
        FinoApplication.init(this)

    }

    public override fun attachBaseContext(base: Context) {
        // Installs MultiDex on the base context before the framework attaches it, so classes in
        // secondary dex files can load before onCreate runs.
        MultiDex.install(base)
        super.attachBaseContext(base)
    }

    companion object {

        private var mInstance: PaisanikalSDKApp? = null
        private var eventBus: EventBus? = null
        private var mGson: Gson? = null
        private var mGsonExcludeExpose: Gson? = null
        private var mGsonSimple: Gson? = null
        private var client: OkHttpClient? = null
        private var apiBaseUrl = "https://uat.sdkservice.example:5043/"
        var mRetrofit: Retrofit? = null
        var mRestApis: RestApi? = null

        @JvmStatic
        @Synchronized
        fun getAppInstance(): PaisanikalSDKApp {
            // The !! throws a NullPointerException if this is called before onCreate has stored
            // the instance.
            return mInstance!!
        }

        @JvmStatic
        fun getClient(): OkHttpClient {
            if (client == null) {
                // Built once from TrustManagerSSLClient with the app instance; later calls return
                // the cached client until resetClient clears it.
                client = TrustManagerSSLClient(getAppInstance()).client
            }
            return client!!
        }

        @JvmStatic
        fun getSharedPreference(name: String): SharedPreferences {
            return getAppInstance().getSharedPreferences(name, Context.MODE_PRIVATE)
        }

        @JvmStatic
        fun getSharedPreferenceEditor(name: String): SharedPreferences.Editor {
            return getAppInstance().getSharedPreferences(name, Context.MODE_PRIVATE).edit()
        }

        @JvmStatic
        fun getGsonWithExpose(): Gson {
            if (mGson == null) {
                // Lenient parsing, no HTML escaping, and only fields marked @Expose are read or
                // written.
                mGson = GsonBuilder()
                    .setLenient()
                    .disableHtmlEscaping()
                    .excludeFieldsWithoutExposeAnnotation()
                    .create()
            }
            return mGson!!
        }

        @JvmStatic
        fun getGsonWithoutExpose(): Gson {
            if (mGsonExcludeExpose == null)
                // Same leniency, but every field is serialized whether annotated or not.
                mGsonExcludeExpose = GsonBuilder().setLenient().create()
            return mGsonExcludeExpose!!
        }

        @JvmStatic
        fun getGson(): Gson {
            if (mGsonSimple == null)
                mGsonSimple = Gson()
            return mGsonSimple!!
        }

        @JvmStatic
        fun resetClient() {
            // Forces a fresh client, but a RestApi that was already built keeps the client it was
            // created with.
            client = null
            getClient()
        }

        fun getEventBus(): EventBus {
            if (eventBus == null) {
                eventBus = EventBus.getDefault()
            }
            return eventBus!!
        }

        // Builds the Retrofit service once and reuses it afterwards
        fun getRestApi(): RestApi {
            if (mRestApis == null) {
                // Reads apiBaseUrl as it is now, so changeBaseUrl has an effect only if it is
                // called before the first getRestApi. The converter uses its own default Gson, not
                // the instances above.
                mRetrofit = Retrofit.Builder()
                    .baseUrl(apiBaseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(getClient()).build()

                mRestApis = mRetrofit!!.create(RestApi::class.java)
            }
            return mRestApis!!
        }


        fun changeBaseUrl(newBaseUrl: String) {
            // This value is read only while mRestApis is still null.
            apiBaseUrl = newBaseUrl
        }
    }
}
