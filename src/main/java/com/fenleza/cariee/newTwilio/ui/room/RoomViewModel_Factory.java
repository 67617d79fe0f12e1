/*
 * Builds a RoomViewModel from six dependencies, each held as a Provider. get() resolves every
 * provider at call time and passes the results to newInstance, which calls the view model
 * constructor. Because providers are resolved lazily, a missing or failing binding surfaces only
 * when get() runs, not when the factory is created. The static create() and newInstance() let
 * wiring code build the factory or the view model directly.
 */
package com.fenleza.cariee.newTwilio.ui.room;

import com.fenleza.cariee.newTwilio.participant.ParticipantManager;
import com.fenleza.cariee.newTwilio.sdk.RoomManager;
import com.fenleza.cariee.newTwilio.util.PermissionUtil;
import com.twilio.audioswitch.AudioSwitch;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomViewModel_Factory implements Factory<RoomViewModel> {
  private final Provider<RoomManager> roomManagerProvider;

  private final Provider<AudioSwitch> audioSwitchProvider;

  private final Provider<PermissionUtil> permissionUtilProvider;

  private final Provider<ParticipantManager> participantManagerProvider;

  private final Provider<RoomRepo> repoProvider;

  private final Provider<RoomViewState> initialViewStateProvider;

  public RoomViewModel_Factory(Provider<RoomManager> roomManagerProvider,
      Provider<AudioSwitch> audioSwitchProvider,
      Provider<PermissionUtil> permissionUtilProvider,
      Provider<ParticipantManager> participantManagerProvider, Provider<RoomRepo> repoProvider,
      Provider<RoomViewState> initialViewStateProvider) {
    this.roomManagerProvider = roomManagerProvider;
    this.audioSwitchProvider = audioSwitchProvider;
    this.permissionUtilProvider = permissionUtilProvider;
    this.participantManagerProvider = participantManagerProvider;
    this.repoProvider = repoProvider;
    this.initialViewStateProvider = initialViewStateProvider;
  }

  @Override
  public RoomViewModel get() {
    // Arguments go in the constructor's order: room manager, audio switch, permission utility,
    // participant manager, repository, then initial view state. The participant manager and
    // initial view state are fetched independently.
    return newInstance(roomManagerProvider.get(), audioSwitchProvider.get(), permissionUtilProvider.get(), participantManagerProvider.get(), repoProvider.get(), initialViewStateProvider.get());
  }

  public static RoomViewModel_Factory create(Provider<RoomManager> roomManagerProvider,
      Provider<AudioSwitch> audioSwitchProvider,
      Provider<PermissionUtil> permissionUtilProvider,
      Provider<ParticipantManager> participantManagerProvider, Provider<RoomRepo> repoProvider,
      Provider<RoomViewState> initialViewStateProvider) {
    return new RoomViewModel_Factory(roomManagerProvider, audioSwitchProvider, permissionUtilProvider, participantManagerProvider, repoProvider, initialViewStateProvider);
  }

  public static RoomViewModel newInstance(RoomManager roomManager, AudioSwitch audioSwitch,
      PermissionUtil permissionUtil, ParticipantManager participantManager, RoomRepo repo,
      RoomViewState initialViewState) {
    // Each call creates a new RoomViewModel. Reusing one across configuration changes is left to
    // the ViewModel machinery that calls this.
    return new RoomViewModel(roomManager, audioSwitch, permissionUtil, participantManager, repo, initialViewState);
  }
}
