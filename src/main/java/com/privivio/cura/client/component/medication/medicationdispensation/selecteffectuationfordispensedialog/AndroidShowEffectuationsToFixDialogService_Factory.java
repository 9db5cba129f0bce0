/*
 * Dagger factory for the stateless dialog service. create hands out one shared factory, while get
 * and newInstance build a new service on every call, so injected instances are never shared.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationfordispensedialog;

import dagger.internal.Factory;

public final class AndroidShowEffectuationsToFixDialogService_Factory implements Factory<AndroidShowEffectuationsToFixDialogService> {
  @Override
  public AndroidShowEffectuationsToFixDialogService get() {
    return newInstance();
  }

  public static AndroidShowEffectuationsToFixDialogService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AndroidShowEffectuationsToFixDialogService newInstance() {
    return new AndroidShowEffectuationsToFixDialogService();
  }

  /**
   * The JVM initialises this holder class once, on the first access to INSTANCE, so the factory is
   * created only when create is first called.
   */
  private static final class InstanceHolder {
    static final AndroidShowEffectuationsToFixDialogService_Factory INSTANCE = new AndroidShowEffectuationsToFixDialogService_Factory();
  }
}
