/*
 * Supplies a RoomManager to Dagger by passing an Application and SharedPreferences, fetched from
 * their providers, to VideoSdkModule.providesRoomManager. The instance get() and the static
 * create() serve graph wiring, while the static providesRoomManager lets a caller invoke the
 * module method directly with values already in hand.
 */
package com.fenleza.cariee.newTwilio.sdk;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoSdkModule_ProvidesRoomManagerFactory implements Factory<RoomManager> {
  private final VideoSdkModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public VideoSdkModule_ProvidesRoomManagerFactory(VideoSdkModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public RoomManager get() {
    // Both providers are queried on every call, so each RoomManager gets whatever the bindings
    // yield at that moment rather than values captured when this factory was built.
    return providesRoomManager(module, applicationProvider.get(), sharedPreferencesProvider.get());
  }

  public static VideoSdkModule_ProvidesRoomManagerFactory create(VideoSdkModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new VideoSdkModule_ProvidesRoomManagerFactory(module, applicationProvider, sharedPreferencesProvider);
  }

  public static RoomManager providesRoomManager(VideoSdkModule instance, Application application,
      SharedPreferences sharedPreferences) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null RoomManager fails here rather than deeper in the room code.
    return Preconditions.checkNotNullFromProvides(instance.providesRoomManager(application, sharedPreferences));
  }
}
