/*
 * Dagger factory for the summary dialog view model. Each get or newInstance call builds a new
 * instance with the no-argument constructor. create always returns the single factory stored in
 * the nested holder class.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.structureddispensationtotalcountdialog;

import dagger.internal.Factory;

public final class StructuredMedicationDispenseTotalCountDialogViewModel_Factory implements Factory<StructuredMedicationDispenseTotalCountDialogViewModel> {
  @Override
  public StructuredMedicationDispenseTotalCountDialogViewModel get() {
    return newInstance();
  }

  public static StructuredMedicationDispenseTotalCountDialogViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StructuredMedicationDispenseTotalCountDialogViewModel newInstance() {
    return new StructuredMedicationDispenseTotalCountDialogViewModel();
  }

  private static final class InstanceHolder {
    static final StructuredMedicationDispenseTotalCountDialogViewModel_Factory INSTANCE = new StructuredMedicationDispenseTotalCountDialogViewModel_Factory();
  }
}
