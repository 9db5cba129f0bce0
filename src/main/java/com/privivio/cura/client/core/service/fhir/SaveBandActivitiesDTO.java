/*
 * A serializable carrier for one band save: the band and citizen ids, the activities to store and
 * the ids of existing plans to complete. The fields are public and final, but both lists are kept
 * as the references passed in, so later changes by the caller stay visible.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.domain.common.FHIRId;

import java.io.Serializable;
import java.util.List;

public class SaveBandActivitiesDTO implements Serializable {
    public final FHIRId bandId;
    public final FHIRId citizenId;
    public final List<SaveBandActivityDTO> activitiesToSave;
    public final List<FHIRId> existingPlansToComplete;

    public SaveBandActivitiesDTO(FHIRId bandId, FHIRId citizenId, List<SaveBandActivityDTO> activitiesToSave, List<FHIRId> existingPlansToComplete) {

        this.bandId = bandId;
        this.citizenId = citizenId;
        this.activitiesToSave = activitiesToSave;
        this.existingPlansToComplete = existingPlansToComplete;
    }
}
