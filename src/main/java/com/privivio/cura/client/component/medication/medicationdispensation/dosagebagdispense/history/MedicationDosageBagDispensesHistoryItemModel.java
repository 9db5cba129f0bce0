/*
 * Holds one row of dosage bag dispense history as ready-made strings plus client created and
 * updated timestamps, set once in the constructor and only read afterwards; it is Serializable,
 * like the overview model that carries lists of it.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.dosagebagdispense.history;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.TimestampDTO;

import java.io.Serializable;

public class MedicationDosageBagDispensesHistoryItemModel implements Serializable {

    private String version;
    private String period;
    private String status;
    private String effectuationString;
    private TimestampDTO createdTimeStamp;
    private TimestampDTO updatedTimeStamp;

    /**
     * The timestamps are unpacked from the two fields of the ClientTimestampsDTO, so the DTO
     * passed in must not be null.
     */
    public MedicationDosageBagDispensesHistoryItemModel(String version, String period, String status, String effectuationString, ClientTimestampsDTO timestampDTO) {
        this.version = version;
        this.period = period;
        this.status = status;
        this.effectuationString = effectuationString;
        this.createdTimeStamp = timestampDTO.clientCreatedTimestamp;
        this.updatedTimeStamp = timestampDTO.clientUpdatedTimestamp;
    }

    public String getVersion() {
        return version;
    }

    public String getPeriod() {
        return period;
    }

    public String getStatus() {
        return status;
    }

    public String getEffectuationString() {
        return effectuationString;
    }

    public TimestampDTO getCreatedTimeStamp() {
        return createdTimeStamp;
    }

    public TimestampDTO getUpdatedTimeStamp() {
        return updatedTimeStamp;
    }

}
