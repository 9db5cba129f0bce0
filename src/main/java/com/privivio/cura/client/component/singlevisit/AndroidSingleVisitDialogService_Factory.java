/*
 * Dagger factory for AndroidSingleVisitDialogService: the factory is a single shared instance,
 * while each get call builds a new service.
 */
package com.privivio.cura.client.component.singlevisit;

import dagger.internal.Factory;

public final class AndroidSingleVisitDialogService_Factory implements Factory<AndroidSingleVisitDialogService> {
  @Override
  public AndroidSingleVisitDialogService get() {
    return newInstance();
  }

  public static AndroidSingleVisitDialogService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AndroidSingleVisitDialogService newInstance() {
    return new AndroidSingleVisitDialogService();
  }

  /**
   * Holder idiom: INSTANCE is created when create first touches this class, and JVM class
   * initialization makes that one-time.
   */
  private static final class InstanceHolder {
    static final AndroidSingleVisitDialogService_Factory INSTANCE = new AndroidSingleVisitDialogService_Factory();
  }
}
