/*
 * Holds one prescription row of the dosage bag dispense history as a serializable value: the
 * display string plus the created and updated timestamps copied out of a ClientTimestampsDTO.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.dosagebagdispense.history;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.TimestampDTO;

import java.io.Serializable;

/**
 * Model for medication prescription of the history overview.
 */
public class MedicationDosageDispensesPrescriptionItemModel implements Serializable {
    private String prescriptionString;
    private TimestampDTO createdTimeStamp;
    private TimestampDTO updatedTimeStamp;

    /**
     * Only the two timestamp references are kept, not the ClientTimestampsDTO itself, and a null
     * clientTimestamps throws NullPointerException here.
     */
    public MedicationDosageDispensesPrescriptionItemModel(String prescriptionString, ClientTimestampsDTO clientTimestamps) {
        this.prescriptionString = prescriptionString;
        this.createdTimeStamp = clientTimestamps.clientCreatedTimestamp;
        this.updatedTimeStamp = clientTimestamps.clientUpdatedTimestamp;
    }

    public String getPrescriptionString() {
        return prescriptionString;
    }

    public TimestampDTO getCreatedTimeStamp() {
        return createdTimeStamp;
    }

    public TimestampDTO getUpdatedTimeStamp() {
        return updatedTimeStamp;
    }
}
