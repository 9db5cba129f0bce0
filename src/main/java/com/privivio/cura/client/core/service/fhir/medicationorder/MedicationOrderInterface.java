/*
 * A receiver for a dispense period and for the dosage-dispensed and pillbox-dispensed order lists
 * taken from it, which MedicationOrderUtil fills through these setters.
 */
package com.privivio.cura.client.core.service.fhir.medicationorder;

import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationDispensePeriod;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationOrderWithDispenses;

import java.util.List;

public interface MedicationOrderInterface {
    public void setActiveDispensePeriod(MedicationDispensePeriod medicationDispensePeriod);
    public void setDosageDispensedOrders(List<MedicationOrderWithDispenses> dosageOrders);
    public void setPillBoxDispensedOrders(List<MedicationOrderWithDispenses> pillboxOrders);
}
