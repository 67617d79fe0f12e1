/*
 * Supplies an AudioSwitch by passing the Application from its provider to
 * RoomViewModelModule.providesAudioSwitch. The static providesAudioSwitch does the actual call and
 * null check, so it can also be used without a provider.
 */
package com.fenleza.cariee.newTwilio.ui.room;

import android.app.Application;

import com.twilio.audioswitch.AudioSwitch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomViewModelModule_ProvidesAudioSwitchFactory implements Factory<AudioSwitch> {
  private final RoomViewModelModule module;

  private final Provider<Application> applicationProvider;

  public RoomViewModelModule_ProvidesAudioSwitchFactory(RoomViewModelModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AudioSwitch get() {
    // A fresh Application lookup happens on each get(); this factory keeps no AudioSwitch of its
    // own.
    return providesAudioSwitch(module, applicationProvider.get());
  }

  public static RoomViewModelModule_ProvidesAudioSwitchFactory create(RoomViewModelModule module,
      Provider<Application> applicationProvider) {
    return new RoomViewModelModule_ProvidesAudioSwitchFactory(module, applicationProvider);
  }

  public static AudioSwitch providesAudioSwitch(RoomViewModelModule instance,
      Application application) {
    // A null from the module method raises NullPointerException here instead of reaching
    // RoomViewModel.
    return Preconditions.checkNotNullFromProvides(instance.providesAudioSwitch(application));
  }
}
