/*
 * Wraps an array of MedicationReorderResponse results. The setter stores the array by reference,
 * and the field is null until it is set.
 */
package com.privivio.cura.services.api.integration.prescriptions;

public class SendMedicationReordersResponse {

    private MedicationReorderResponse[] medicationReorderResponses;

    public MedicationReorderResponse[] getMedicationReorderResponses() {
        return medicationReorderResponses;
    }

    public void setMedicationReorderResponses(MedicationReorderResponse[] medicationReorderResponses) {
        this.medicationReorderResponses = medicationReorderResponses;
    }
}
