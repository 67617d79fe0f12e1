package com.fenleza.cariee.di;

import android.app.Application;
import android.content.SharedPreferences;
import dagger.internal.Preconditions;

/**
 * What Dagger generates for ApplicationModule.provideSharedPreferences, an internal function of the
 * Kotlin module app_teleHealthRelease: the component calls the static method.
 */
public final class ApplicationModule_ProvideSharedPreferences$app_teleHealthReleaseFactory {
  public static SharedPreferences provideSharedPreferences$app_teleHealthRelease(ApplicationModule instance,
      Application app) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences$app_teleHealthRelease(app));
  }
}
