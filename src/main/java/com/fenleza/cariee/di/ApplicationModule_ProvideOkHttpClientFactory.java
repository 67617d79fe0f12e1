package com.fenleza.cariee.di;

import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

/**
 * What Dagger generates for ApplicationModule.provideOkHttpClient: the component calls the static method.
 */
public final class ApplicationModule_ProvideOkHttpClientFactory {
  public static OkHttpClient provideOkHttpClient(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient());
  }
}
