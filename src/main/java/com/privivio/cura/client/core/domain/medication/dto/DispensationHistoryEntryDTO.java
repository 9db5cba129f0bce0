/*
 * Flattens one dispensation period list from the services API into public fields for display: its
 * period, id, list status, a redispensed flag and the client's last-updated time. The source list
 * is also kept, so that the unfinished-documentation methods can read its unfinished marker each
 * time they are called.
 */
package com.privivio.cura.client.core.domain.medication.dto;

import ca.uhn.fhir.model.dstu2.valueset.ListStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.MedicationDispenseStatusEnum;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.client.core.domain.common.UnfinishedDocumentationDisplayModel;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationDispense;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationDispensePeriodList;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;

import java.io.Serializable;
import java.util.Date;

public class DispensationHistoryEntryDTO implements Serializable, UnfinishedDocumentationDisplayModel
{

    public TimeInterval period;
    public FHIRId dispensationID;
    public ListStatusEnum state;
    public boolean isRedispensed;
    public TimestampDTO lastUpdated;

    private CuraMedicationDispensePeriodList entry;

    public DispensationHistoryEntryDTO(CuraMedicationDispensePeriodList entry, ClientTimestampsDTO timestamps) {

        this.period = new TimeInterval(entry.getPeriod());
        this.dispensationID = new FHIRId(entry.getId());
        this.state = entry.getStatus();
        // The redispensed flag is taken from the first dispense entry only, and is true when that
        // dispense has status STOPPED. An empty entry list yields false, which avoids calling
        // next() on an empty iterator.
        this.isRedispensed = (entry.getEntries().iterator().hasNext()) ?
                entry.getEntries().iterator().next().getItem().getResource(CuraMedicationDispense.class).getStatus() == MedicationDispenseStatusEnum.STOPPED:
                false;

        // Only the client-updated timestamp is copied from timestamps; the rest of that object is
        // not kept.
        this.lastUpdated = timestamps.clientUpdatedTimestamp;
        this.entry = entry;
    }

    @Override
    public Practitioner getUnfinishedBy(){
        // Returns null when the marker is empty, so callers must check for null. The practitioner
        // resource is resolved only when the entry is marked unfinished.
        if(isUnfinished()){
            return new Practitioner(this.entry.getUnfinished().getPractitioner().getResource(CuraPractitioner.class));
        }
        return null;
    }

    @Override
    public boolean isUnfinished(){
        return !this.entry.getUnfinished().isEmpty();
    }

    @Override
    public Date getUnfinishedDate(){
        // isUnfinished is not checked first, so this returns the marker's date even when the entry
        // is not unfinished.
        return this.entry.getUnfinished().getDate();
    }
    
}
