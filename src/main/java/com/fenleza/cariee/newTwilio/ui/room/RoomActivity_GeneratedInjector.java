package com.fenleza.cariee.newTwilio.ui.room;

/**
 * Contract through which a Dagger component fills the injected fields of a RoomActivity instance.
 */
public interface RoomActivity_GeneratedInjector {
  void injectRoomActivity(RoomActivity roomActivity);
}
