/*
 * The Hilt application class builds the app's single Retrofit client and RestApi service when the
 * process starts, and exposes itself through a static instance. onCreate creates an OkHttp client
 * with 30-second timeouts and full body logging, binds it to ApiConstants.base_Url with Gson
 * conversion, and then creates the service. Both instance and service are lateinit, so reading
 * either before onCreate has run throws UninitializedPropertyAccessException.
 */
package com.fenleza.cariee.network

import android.app.Application
import android.util.Log
import com.fenleza.cariee.utils.CLog
import dagger.hilt.android.HiltAndroidApp
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@HiltAndroidApp
class AppController : Hilt_AppController() {

    lateinit var retrofit: Retrofit

    companion object {
        /**
         * The JVM name renames the getter to instance(), so it does not clash with getInstance()
         * below. The synchronized getter serializes reads across threads.
         */
        @get:Synchronized @get:JvmName("instance")
        lateinit var instance: AppController
            private set

        fun getInstance() = instance


        fun getOkHttpClient(): OkHttpClient.Builder {
            val httpClient = OkHttpClient.Builder()
            httpClient.callTimeout(30, TimeUnit.SECONDS)
            httpClient.connectTimeout(30, TimeUnit.SECONDS)
            httpClient.readTimeout(30, TimeUnit.SECONDS)
            httpClient.writeTimeout(30, TimeUnit.SECONDS)
            // BODY level sends every request and response line, including headers and bodies, to
            // CLog.e.
            val logging = HttpLoggingInterceptor({ message -> CLog.e("Cariee Services ", message) })
            logging.level = HttpLoggingInterceptor.Level.BODY
            httpClient.addInterceptor(logging)
            return httpClient
        }
    }


    override fun onCreate() {
        super.onCreate()

        retrofit = Retrofit.Builder()
            .baseUrl(ApiConstants.base_Url)
            .client(getOkHttpClient().build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        service = retrofit.create(RestApi::class.java)
        Log.d("App Contoller", "service:$service")
        // Assigned last, so callers that reach instance find service already created.
        instance = this
    }

    /**
     * Renamed for the same reason as instance, so it does not clash with getService().
     */
    @get:JvmName("service")
    lateinit var service: RestApi
    fun getService() = service
}
