/*
 * A factory that hands out a new MedicationDispenseUtil on each get(), while the factory itself is
 * one shared instance returned by create().
 */
package com.privivio.cura.client.core.service.fhir.medicationdispensation;

import dagger.internal.Factory;

public final class MedicationDispenseUtil_Factory
    implements Factory<MedicationDispenseUtil> {
  @Override
  public MedicationDispenseUtil get() {
    return newInstance();
  }

  public static MedicationDispenseUtil_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MedicationDispenseUtil newInstance() {
    return new MedicationDispenseUtil();
  }

  /**
   * The holder class is only initialized on first use of INSTANCE, so the shared factory is
   * created lazily and just once by JVM class initialization.
   */
  private static final class InstanceHolder {
    static final MedicationDispenseUtil_Factory INSTANCE = new MedicationDispenseUtil_Factory();
  }
}
