package com.fenleza.cariee.newTwilio.ui.room;

/**
 * Contract through which a Dagger component fills the injected fields of a VideoService instance.
 */
public interface VideoService_GeneratedInjector {
  void injectVideoService(VideoService videoService);
}
