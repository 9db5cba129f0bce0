/*
 * Serializable snapshot of a pathway for the details view, holding the pathway and citizen ids,
 * the name, the observations flag, the closed state and the activity DTOs.
 */
package com.privivio.cura.client.core.domain.pathwaydetails.dto;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.service.fhir.model.ActivityPause;
import com.privivio.cura.client.core.service.fhir.model.Pathway;

import java.io.Serializable;
import java.util.List;

public class PathwayDetailsDTO implements Serializable {
    public List<PathwayDetailsActivityDTO> activities;
    public FHIRId citizenId;
    public boolean hasObservationsFlag;
    public FHIRId id;
    public boolean isClosed;
    public String name;

    public static PathwayDetailsDTO mapDTO(Pathway pathway, ActivityPause activityPause, boolean isAidFeatureEnabled) {
        PathwayDetailsDTO result = new PathwayDetailsDTO();
        result.id = new FHIRId(pathway.getId());
        result.citizenId = new FHIRId(pathway.getCitizen());
        result.name = pathway.getName();
        result.hasObservationsFlag = pathway.hasObservationsFlag();
        result.isClosed = pathway.isClosed();
        // Every activity shares the same pause and aid flag, and its appointments stay null until
        // the service assigns them.
        result.activities = PathwayDetailsActivityDTO.mapList(pathway.getActivities(), activityPause, isAidFeatureEnabled);
        return result;
    }
}
