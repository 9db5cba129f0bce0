/*
 * Bundles a reorder list model, ordering information, the medicine card version and a
 * StoragePointer into one NavigationParameter. The references are stored as given in the
 * constructor and returned unchanged by the getters, with no copying and no null checks. Unlike
 * PrescriptionNavigationParameter, it uses no shared static state.
 */
package com.privivio.cura.client.component.medication.prescription;

import com.privivio.cura.client.core.domain.prescription.MedicationReorderListModel;
import com.privivio.cura.client.core.filesystem.StoragePointer;
import com.privivio.cura.client.core.navigation.NavigationParameter;

import java.math.BigDecimal;

public class PrescriptionReadOnlyNavigationParameter implements NavigationParameter {
  private final MedicationReorderListModel medicationReorderListModel;
  private final OrderingInformation orderingInformation;
  private final BigDecimal medicineCardVersion;
  private final StoragePointer storagePointer;

  public PrescriptionReadOnlyNavigationParameter(
      MedicationReorderListModel medicationReorderListModel,
      OrderingInformation orderingInformation,
      BigDecimal medicineCardVersion,
      StoragePointer storagePointer) {
    this.medicationReorderListModel = medicationReorderListModel;
    this.orderingInformation = orderingInformation;
    this.medicineCardVersion = medicineCardVersion;
    this.storagePointer = storagePointer;
  }

  public StoragePointer getStoragePointer() {
    return storagePointer;
  }

  public MedicationReorderListModel getMedicationReorderListModel() {
    return medicationReorderListModel;
  }

  public OrderingInformation getOrderingInformation() {
    return orderingInformation;
  }

  public BigDecimal getMedicineCardVersion() {
    return medicineCardVersion;
  }
}
