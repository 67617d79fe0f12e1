/*
 * Supplies the initial RoomViewState by passing a ParticipantManager from its provider to
 * RoomViewModelModule.providesInitialViewState. The static method performs the module call plus a
 * non-null check.
 */
package com.fenleza.cariee.newTwilio.ui.room;

import com.fenleza.cariee.newTwilio.participant.ParticipantManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomViewModelModule_ProvidesInitialViewStateFactory implements Factory<RoomViewState> {
  private final RoomViewModelModule module;

  private final Provider<ParticipantManager> participantManagerProvider;

  public RoomViewModelModule_ProvidesInitialViewStateFactory(RoomViewModelModule module,
      Provider<ParticipantManager> participantManagerProvider) {
    this.module = module;
    this.participantManagerProvider = participantManagerProvider;
  }

  @Override
  public RoomViewState get() {
    // RoomViewModel_Factory gets the participant manager and this initial state from separate
    // providers. Whether both rest on one ParticipantManager therefore depends on how that binding
    // is scoped.
    return providesInitialViewState(module, participantManagerProvider.get());
  }

  public static RoomViewModelModule_ProvidesInitialViewStateFactory create(
      RoomViewModelModule module,
      Provider<ParticipantManager> participantManagerProvider) {
    return new RoomViewModelModule_ProvidesInitialViewStateFactory(module, participantManagerProvider);
  }

  public static RoomViewState providesInitialViewState(RoomViewModelModule instance,
      ParticipantManager participantManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesInitialViewState(participantManager));
  }
}
