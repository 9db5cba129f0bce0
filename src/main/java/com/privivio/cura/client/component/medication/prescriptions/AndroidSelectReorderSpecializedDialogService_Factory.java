/*
 * Dagger factory for the reorder dialog service. The service takes no dependencies, so create
 * hands back one shared factory, and each get builds a fresh service through newInstance.
 */
package com.privivio.cura.client.component.medication.prescriptions;

import dagger.internal.Factory;

public final class AndroidSelectReorderSpecializedDialogService_Factory implements Factory<AndroidSelectReorderSpecializedDialogService> {
  @Override
  public AndroidSelectReorderSpecializedDialogService get() {
    return newInstance();
  }

  public static AndroidSelectReorderSpecializedDialogService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AndroidSelectReorderSpecializedDialogService newInstance() {
    return new AndroidSelectReorderSpecializedDialogService();
  }

  /**
   * The holder class is initialized only when create first reads INSTANCE, so the JVM's
   * class-loading rules create the shared factory lazily and exactly once.
   */
  private static final class InstanceHolder {
    static final AndroidSelectReorderSpecializedDialogService_Factory INSTANCE = new AndroidSelectReorderSpecializedDialogService_Factory();
  }
}
