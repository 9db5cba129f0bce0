/*
 * Holds the detail view of one dispensation period: the source period list, client timestamps
 * keyed by resource id, one structured detail model per order, and a redispensed flag. All fields
 * are final and set once in the constructor. The getters hand back the same objects, so anything a
 * caller changes in the map or list is seen through this model. The unfinished-documentation
 * methods read the period list's unfinished marker in the same way as DispensationHistoryEntryDTO.
 */
package com.privivio.cura.client.core.domain.medication.dto;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.UnfinishedDocumentationDisplayModel;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationDispensePeriodList;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class DispensationHistoryEntryDetailsModel implements UnfinishedDocumentationDisplayModel, Serializable {

    private final CuraMedicationDispensePeriodList dispensePeriodList;
    private final Map<IdDt, ClientTimestampsDTO> allTimestampInfo;
    private final List<DispensationHistoryEntryStructuredOrderDetailsModel> structuredOrderDetailsModels;
    /**
     * Here the flag is supplied by the caller rather than derived from the list, unlike
     * DispensationHistoryEntryDTO, which computes it from the first dispense entry.
     */
    private final boolean isRedispensed;

    public DispensationHistoryEntryDetailsModel(CuraMedicationDispensePeriodList dispensePeriodList, Map<IdDt,
            ClientTimestampsDTO> allTimestampInfo,
            List<DispensationHistoryEntryStructuredOrderDetailsModel> structuredOrderDetailsModels,
            boolean isRedispensed) {
        this.dispensePeriodList = dispensePeriodList;
        this.allTimestampInfo = allTimestampInfo;
        this.structuredOrderDetailsModels = structuredOrderDetailsModels;
        this.isRedispensed = isRedispensed;
    }

    public CuraMedicationDispensePeriodList getDispensePeriodList() {
        return dispensePeriodList;
    }

    public Map<IdDt, ClientTimestampsDTO> getAllTimestampInfo() {
        return allTimestampInfo;
    }

    public List<DispensationHistoryEntryStructuredOrderDetailsModel> getStructuredOrderDetailsModels() {
        return structuredOrderDetailsModels;
    }

    public boolean isRedispensed() {
        return isRedispensed;
    }

    @Override
    public Practitioner getUnfinishedBy(){
        // Returns null unless the marker is non-empty, so the practitioner is only resolved for
        // unfinished documentation.
        if(isUnfinished()){
            return new Practitioner(this.dispensePeriodList.getUnfinished().getPractitioner().getResource(CuraPractitioner.class));
        }
        return null;
    }

    @Override
    public boolean isUnfinished(){
        return !this.dispensePeriodList.getUnfinished().isEmpty();
    }

    @Override
    public Date getUnfinishedDate(){
        // There is no isUnfinished guard here, so the date is read from the marker even when it is
        // empty.
        return this.dispensePeriodList.getUnfinished().getDate();
    }
}
