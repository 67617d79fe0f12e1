/*
 * Injects VideoService's fields before its onCreate runs, using a service component created lazily
 * on first use.
 */
package com.fenleza.cariee.newTwilio.ui.room;

import android.app.Service;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * What the Hilt Gradle plugin makes the superclass of VideoService: it injects the service through
 * the application's generated component before its onCreate.
 */
public abstract class Hilt_VideoService extends Service implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the double-checked creation in componentManager sees a fully built manager.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes inject do its work once, even if it is called again.
   */
  private boolean injected = false;

  @Override
  public void onCreate() {
    // Injection comes first, so the service's own onCreate already has its fields.
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock, so two threads never both create a manager.
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((VideoService_GeneratedInjector) generatedComponent()).injectVideoService((VideoService) this);
    }
  }
}
