package com.fenleza.cariee.di;

import dagger.internal.Preconditions;
import com.fenleza.cariee.network.RestApi;
import retrofit2.Retrofit;

/**
 * What Dagger generates for ApplicationModule.provideApiService: the component calls the static method.
 */
public final class ApplicationModule_ProvideApiServiceFactory {
  public static RestApi provideApiService(ApplicationModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiService(retrofit));
  }
}
