/*
 * Sets VideoService.roomManager from a provider. injectMembers fetches a RoomManager on each call
 * and delegates to the static injectRoomManager, which can also assign one directly.
 */
package com.fenleza.cariee.newTwilio.ui.room;

import com.fenleza.cariee.newTwilio.sdk.RoomManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoService_MembersInjector implements MembersInjector<VideoService> {
  private final Provider<RoomManager> roomManagerProvider;

  public VideoService_MembersInjector(Provider<RoomManager> roomManagerProvider) {
    this.roomManagerProvider = roomManagerProvider;
  }

  public static MembersInjector<VideoService> create(Provider<RoomManager> roomManagerProvider) {
    return new VideoService_MembersInjector(roomManagerProvider);
  }

  @Override
  public void injectMembers(VideoService instance) {
    injectRoomManager(instance, roomManagerProvider.get());
  }

  public static void injectRoomManager(VideoService instance, RoomManager roomManager) {
    // The field is written directly, so VideoService.roomManager must be non-private. It stays
    // unset until injection runs.
    instance.roomManager = roomManager;
  }
}
