package com.fenleza.cariee.di;

import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * What Dagger generates for ApplicationModule.provideRetrofit: the component calls the static method.
 */
public final class ApplicationModule_ProvideRetrofitFactory {
  public static Retrofit provideRetrofit(ApplicationModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(okHttpClient));
  }
}
