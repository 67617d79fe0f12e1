/*
 * Supplies RoomViewModel's key string from KeyModule.provide, checked as non-null. create() always
 * returns one shared factory held in InstanceHolder.
 */
package com.fenleza.cariee.newTwilio.ui.room;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RoomViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RoomViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class: INSTANCE is built once, during InstanceHolder's class initialisation, which
   * happens the first time create() touches it.
   */
  private static final class InstanceHolder {
    private static final RoomViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RoomViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
