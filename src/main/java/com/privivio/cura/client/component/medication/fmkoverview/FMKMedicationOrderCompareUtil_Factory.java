/*
 * Dagger factory for FMKMedicationOrderCompareUtil. create always returns one shared factory
 * instance. get and newInstance build a new util on each call, since the class has no
 * dependencies.
 */
package com.privivio.cura.client.component.medication.fmkoverview;

import dagger.internal.Factory;

public final class FMKMedicationOrderCompareUtil_Factory
    implements Factory<FMKMedicationOrderCompareUtil> {
  @Override
  public FMKMedicationOrderCompareUtil get() {
    return newInstance();
  }

  public static FMKMedicationOrderCompareUtil_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FMKMedicationOrderCompareUtil newInstance() {
    return new FMKMedicationOrderCompareUtil();
  }

  /**
   * Holder idiom: the shared instance is created on first access to create and is made thread-safe
   * by class initialization.
   */
  private static final class InstanceHolder {
    static final FMKMedicationOrderCompareUtil_Factory INSTANCE = new FMKMedicationOrderCompareUtil_Factory();
  }
}
