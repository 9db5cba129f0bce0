/*
 * Dagger factory that builds a new PrescriptionListTableView on each get(), while create() always
 * hands out one shared factory instance.
 */
package com.privivio.cura.client.component.medication.prescriptions;

import dagger.internal.Factory;

public final class PrescriptionListTableView_Factory implements Factory<PrescriptionListTableView> {
  @Override
  public PrescriptionListTableView get() {
    return newInstance();
  }

  public static PrescriptionListTableView_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PrescriptionListTableView newInstance() {
    return new PrescriptionListTableView();
  }

  /**
   * The holder class defers building the shared factory until create() first touches it, following
   * JVM class initialization.
   */
  private static final class InstanceHolder {
    static final PrescriptionListTableView_Factory INSTANCE = new PrescriptionListTableView_Factory();
  }
}
