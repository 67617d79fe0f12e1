/*
 * Builds a RoomRepo around a NetworkCenter taken from its provider. get() calls newInstance, which
 * a caller may also use directly. Nothing is cached here, so each get() yields a new RoomRepo.
 */
package com.fenleza.cariee.newTwilio.ui.room;

import com.fenleza.cariee.mvvmNetwork.NetworkCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomRepo_Factory implements Factory<RoomRepo> {
  private final Provider<NetworkCenter> networkCenterProvider;

  public RoomRepo_Factory(Provider<NetworkCenter> networkCenterProvider) {
    this.networkCenterProvider = networkCenterProvider;
  }

  @Override
  public RoomRepo get() {
    return newInstance(networkCenterProvider.get());
  }

  public static RoomRepo_Factory create(Provider<NetworkCenter> networkCenterProvider) {
    return new RoomRepo_Factory(networkCenterProvider);
  }

  public static RoomRepo newInstance(NetworkCenter networkCenter) {
    return new RoomRepo(networkCenter);
  }
}
