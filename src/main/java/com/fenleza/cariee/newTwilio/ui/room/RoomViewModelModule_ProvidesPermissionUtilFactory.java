/*
 * Supplies a PermissionUtil by passing the Application from its provider to
 * RoomViewModelModule.providesPermissionUtil. The static providesPermissionUtil wraps that call in
 * a non-null check and can be used directly.
 */
package com.fenleza.cariee.newTwilio.ui.room;

import android.app.Application;

import com.fenleza.cariee.newTwilio.util.PermissionUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomViewModelModule_ProvidesPermissionUtilFactory implements Factory<PermissionUtil> {
  private final RoomViewModelModule module;

  private final Provider<Application> applicationProvider;

  public RoomViewModelModule_ProvidesPermissionUtilFactory(RoomViewModelModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PermissionUtil get() {
    // The Application is requested anew on each get(), and nothing is cached, so repeated calls
    // may build separate PermissionUtil objects.
    return providesPermissionUtil(module, applicationProvider.get());
  }

  public static RoomViewModelModule_ProvidesPermissionUtilFactory create(RoomViewModelModule module,
      Provider<Application> applicationProvider) {
    return new RoomViewModelModule_ProvidesPermissionUtilFactory(module, applicationProvider);
  }

  public static PermissionUtil providesPermissionUtil(RoomViewModelModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.providesPermissionUtil(application));
  }
}
