/*
 * A factory that hands out a new MedicationEffectuationUtil on each get(), while the factory
 * itself is one shared instance returned by create().
 */
package com.privivio.cura.client.core.service.fhir.medicationdispensation;

import dagger.internal.Factory;

public final class MedicationEffectuationUtil_Factory
    implements Factory<MedicationEffectuationUtil> {
  @Override
  public MedicationEffectuationUtil get() {
    return newInstance();
  }

  public static MedicationEffectuationUtil_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MedicationEffectuationUtil newInstance() {
    return new MedicationEffectuationUtil();
  }

  /**
   * The holder defers creating the shared factory until INSTANCE is first read, and JVM class
   * initialization creates it just once.
   */
  private static final class InstanceHolder {
    static final MedicationEffectuationUtil_Factory INSTANCE = new MedicationEffectuationUtil_Factory();
  }
}
