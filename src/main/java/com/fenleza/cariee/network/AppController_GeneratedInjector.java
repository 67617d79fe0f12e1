/*
 * Declares the member-injection method that the root component exposes for AppController.
 */
package com.fenleza.cariee.network;

@SuppressWarnings({"unchecked", "rawtypes"})
public interface AppController_GeneratedInjector {
  void injectAppController(AppController appController);
}
