/*
 * Builds NetworkCenter objects for Dagger. The two Providers are stored at construction, and each
 * get() takes a Context and a RestApi from them and passes both to the NetworkCenter constructor
 * through newInstance.
 */
package com.fenleza.cariee.mvvmNetwork;

import android.content.Context;

import com.fenleza.cariee.network.RestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkCenter_Factory implements Factory<NetworkCenter> {
  private final Provider<Context> contextProvider;

  private final Provider<RestApi> apiProvider;

  public NetworkCenter_Factory(Provider<Context> contextProvider, Provider<RestApi> apiProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public NetworkCenter get() {
    // Both providers are asked on every call rather than once in the constructor, so the
    // dependencies are resolved only when a NetworkCenter is requested.
    return newInstance(contextProvider.get(), apiProvider.get());
  }

  public static NetworkCenter_Factory create(Provider<Context> contextProvider,
      Provider<RestApi> apiProvider) {
    return new NetworkCenter_Factory(contextProvider, apiProvider);
  }

  public static NetworkCenter newInstance(Context context, RestApi api) {
    return new NetworkCenter(context, api);
  }
}
