/*
 * Dagger module that builds the networking chain as singletons and also supplies app-wide
 * SharedPreferences. It creates one OkHttp client with long timeouts and an interceptor for the
 * authorization header, then a Retrofit instance with Gson conversion on top of that client, then
 * the RestApi proxy from that Retrofit. Dagger orders the steps through the method parameters:
 * client, then Retrofit, then RestApi.
 */
package com.fenleza.cariee.di

import android.app.Application
import android.content.SharedPreferences
import com.fenleza.cariee.network.ApiConstants
import com.fenleza.cariee.network.RestApi
import com.fenleza.cariee.network.SharedPref
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class ApplicationModule {
    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient {
        // All four timeouts are ten minutes, so a stalled call can hold its thread that long
        // before it fails.
        val httpClientBuilder = OkHttpClient.Builder()
            .callTimeout(10, TimeUnit.MINUTES)
            .connectTimeout(10, TimeUnit.MINUTES)
            .readTimeout(10, TimeUnit.MINUTES)
            .writeTimeout(10, TimeUnit.MINUTES)

        httpClientBuilder.addInterceptor { chain ->
            val request = chain.request().newBuilder()
            // The token is read again on each request, so a value set after the client was built
            // is still sent; while it is blank no header is added.
            if (ApiConstants.ACCESS_TOKEN.isNotBlank())
                // The header value is sent exactly as stored; no scheme prefix is added here.
                request.addHeader("Authorization", ApiConstants.ACCESS_TOKEN)
            chain.proceed(request.build())
        }

        return httpClientBuilder.build()
    }

    @Singleton
    @Provides
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {
       return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(ApiConstants.base_Url)
            .client(okHttpClient)
            .build()

    }

    @Singleton
    @Provides
    fun provideApiService(retrofit: Retrofit): RestApi {
        return retrofit.create(RestApi::class.java)
    }

    @Provides
    @Singleton
    internal fun provideSharedPreferences(app: Application): SharedPreferences {
        // The !! makes injection throw a NullPointerException if SharedPref returns no
        // preferences.
        return SharedPref(app).getSharedPreferences()!!
    }
}
