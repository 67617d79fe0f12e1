/*
 * Fills RoomActivity's sharedPreferences field. injectMembers pulls a value from the provider on
 * each call and delegates to the static injectSharedPreferences, which a caller may also use
 * directly with a SharedPreferences already in hand.
 */
package com.fenleza.cariee.newTwilio.ui.room;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomActivity_MembersInjector implements MembersInjector<RoomActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public RoomActivity_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<RoomActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new RoomActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(RoomActivity instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(RoomActivity instance,
      SharedPreferences sharedPreferences) {
    // This direct field write requires RoomActivity.sharedPreferences to be visible from this
    // package, so it cannot be private.
    instance.sharedPreferences = sharedPreferences;
  }
}
