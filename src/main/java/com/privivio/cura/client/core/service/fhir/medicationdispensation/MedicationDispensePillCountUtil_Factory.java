/*
 * Supplies MedicationDispensePillCountUtil through Dagger's Factory interface; a single shared
 * factory object exists, while each get() builds a new util.
 */
package com.privivio.cura.client.core.service.fhir.medicationdispensation;

import dagger.internal.Factory;

public final class MedicationDispensePillCountUtil_Factory implements Factory<MedicationDispensePillCountUtil> {

  @Override
  public MedicationDispensePillCountUtil get() {
    return newInstance();
  }

  public static MedicationDispensePillCountUtil_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MedicationDispensePillCountUtil newInstance() {
    return new MedicationDispensePillCountUtil();
  }

  /**
   * Holder class delays creating that single factory until create() first touches it.
   */
  private static final class InstanceHolder {
    static final MedicationDispensePillCountUtil_Factory INSTANCE = new MedicationDispensePillCountUtil_Factory();
  }
}
