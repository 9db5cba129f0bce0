/*
 * Dagger factory for the detailed dialog view model. get and newInstance each return a fresh
 * instance through the no-argument constructor. create hands out one shared factory held in a
 * nested holder class, which the JVM initializes only on first use.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.structureddispensationtotalcountdialog;

import dagger.internal.Factory;

public final class StructuredMedicationDispenseDetailedTotalCountDialogViewModel_Factory implements Factory<StructuredMedicationDispenseDetailedTotalCountDialogViewModel> {
  @Override
  public StructuredMedicationDispenseDetailedTotalCountDialogViewModel get() {
    return newInstance();
  }

  public static StructuredMedicationDispenseDetailedTotalCountDialogViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StructuredMedicationDispenseDetailedTotalCountDialogViewModel newInstance(
      ) {
    return new StructuredMedicationDispenseDetailedTotalCountDialogViewModel();
  }

  private static final class InstanceHolder {
    static final StructuredMedicationDispenseDetailedTotalCountDialogViewModel_Factory INSTANCE = new StructuredMedicationDispenseDetailedTotalCountDialogViewModel_Factory();
  }
}
