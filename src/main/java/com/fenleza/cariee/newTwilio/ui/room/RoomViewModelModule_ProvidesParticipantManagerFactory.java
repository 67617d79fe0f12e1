/*
 * Supplies a ParticipantManager from RoomViewModelModule.providesParticipantManager, which needs
 * no inputs. get() and the static providesParticipantManager both route through the same non-null
 * check.
 */
package com.fenleza.cariee.newTwilio.ui.room;

import com.fenleza.cariee.newTwilio.participant.ParticipantManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomViewModelModule_ProvidesParticipantManagerFactory implements Factory<ParticipantManager> {
  private final RoomViewModelModule module;

  public RoomViewModelModule_ProvidesParticipantManagerFactory(RoomViewModelModule module) {
    this.module = module;
  }

  @Override
  public ParticipantManager get() {
    return providesParticipantManager(module);
  }

  public static RoomViewModelModule_ProvidesParticipantManagerFactory create(
      RoomViewModelModule module) {
    return new RoomViewModelModule_ProvidesParticipantManagerFactory(module);
  }

  public static ParticipantManager providesParticipantManager(RoomViewModelModule instance) {
    // A null return from the module throws NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.providesParticipantManager());
  }
}
