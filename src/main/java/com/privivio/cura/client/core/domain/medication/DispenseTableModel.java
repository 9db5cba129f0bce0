/*
 * Carries the data for a dispense table: the pill box dispenses plus two flags, one for orders
 * without a dispense and one for dosage bag dispenses. It only stores what callers set; until then
 * the list is null and both flags are false.
 */
package com.privivio.cura.client.core.domain.medication;

import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.StructuredMedicationDispense;

import java.util.List;

public class DispenseTableModel {
    private List<StructuredMedicationDispense> pillBoxDispenses;
    private boolean hasNonDispensedOrders;
    private boolean hasDosageBagDispenses;

    public void setPillBoxDispenses(List<StructuredMedicationDispense> medicationDispenses) {
        this.pillBoxDispenses = medicationDispenses;
    }

    public List<StructuredMedicationDispense> getPillBoxDispenses() {
        return pillBoxDispenses;
    }

    public void setHasNonDispensedOrders(boolean hasEORDispenses) {
        this.hasNonDispensedOrders = hasEORDispenses;
    }

    public boolean getHasNonDispensedOrders() {
        return hasNonDispensedOrders;
    }

    public void setHasDosageBagDispenses(boolean hasDosageBagDispenses) {
        this.hasDosageBagDispenses = hasDosageBagDispenses;
    }

    public boolean getHasDosageBagDispenses() {
        return hasDosageBagDispenses;
    }
}
