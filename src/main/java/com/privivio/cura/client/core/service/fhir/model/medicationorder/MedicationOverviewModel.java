/*
 * Holds the medication orders shown on one overview card, together with a change-flag model. It
 * reports the card's size as the number of orders, which lets code using the card data interface
 * tell an empty overview from a filled one.
 */
package com.privivio.cura.client.core.service.fhir.model.medicationorder;

import com.privivio.cura.client.core.context.CustomCardDataModel;
import com.privivio.cura.client.core.domain.medication.ExternalMedicationChangeModel;

import java.util.List;

public class MedicationOverviewModel implements CustomCardDataModel {

    private final List<MedicationOrder> medicationOrders;
    private final ExternalMedicationChangeModel medicationIsUpdatedFlag;


    public MedicationOverviewModel(List<MedicationOrder> medicationOrders, ExternalMedicationChangeModel medicationIsUpdatedFlag) {
        this.medicationOrders = medicationOrders;
        this.medicationIsUpdatedFlag = medicationIsUpdatedFlag;
    }

    public ExternalMedicationChangeModel getMedicationIsUpdatedFlag() {
        return medicationIsUpdatedFlag;
    }

    public List<MedicationOrder> getMedicationOrders() {
        return medicationOrders;
    }
    
    @Override
    public int getSize() {
        // A null order list counts as size 0 rather than failing.
        return medicationOrders != null ? medicationOrders.size() : 0;
    }
}
