/*
 * Supplies AndroidPincodeDialogService instances for injection: create returns one shared factory,
 * and each get builds a new service.
 */
package com.privivio.cura.client.component.login;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AndroidPincodeDialogService_Factory implements Factory<AndroidPincodeDialogService> {
  @Override
  public AndroidPincodeDialogService get() {
    return newInstance();
  }

  public static AndroidPincodeDialogService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AndroidPincodeDialogService newInstance() {
    return new AndroidPincodeDialogService();
  }

  // The holder class delays creating the shared factory until create first runs, and JVM class
  // initialization makes that creation happen once.
  private static final class InstanceHolder {
    static final AndroidPincodeDialogService_Factory INSTANCE = new AndroidPincodeDialogService_Factory();
  }
}
