/*
 * Holds a request to close resources for one citizen: the resources to close as id-and-type pairs,
 * the close date, and a closing reason for each of activities, pathways, appointments and triage
 * plans. Jackson builds it through the annotated constructor, and toCloseParam splits off
 * everything except the resource list.
 */
package com.privivio.cura.client.core.domain.affiliationcleanup;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.realvaluesets.ActivitiesClosedReasonType;
import com.privivio.cura.services.api.realvaluesets.AppointmentCancelationReason;
import com.privivio.cura.services.api.realvaluesets.PathwayClosingReasonTypes;
import com.privivio.cura.services.api.realvaluesets.TriageClosedReason;

import java.util.Date;
import java.util.List;

public class CloseRequestDTO {
    public FHIRId citizenId;
    public List<CloseRequestResourceDTO> resourceDTOS;
    public Date closeDate;
    public CodeDTO<ActivitiesClosedReasonType> activityCloseReason;
    public CodeDTO<PathwayClosingReasonTypes> pathwayCloseReason;
    public CodeDTO<AppointmentCancelationReason> appointmentCloseReason;
    public CodeDTO<TriageClosedReason> triageCloseReason;


    /**
     * Jackson binds incoming JSON through this constructor's seven arguments; the values are
     * stored without any checks.
     */
    @JsonCreator
    public CloseRequestDTO(FHIRId citizenId, List<CloseRequestResourceDTO> resourceDTOS, Date closeDate,
                           CodeDTO<ActivitiesClosedReasonType> activityCloseReason, CodeDTO<PathwayClosingReasonTypes> pathwayCloseReason,
                           CodeDTO<AppointmentCancelationReason> appointmentCloseReason, CodeDTO<TriageClosedReason> triageCloseReason) {
        this.citizenId = citizenId;
        this.resourceDTOS = resourceDTOS;
        this.closeDate = closeDate;
        this.activityCloseReason = activityCloseReason;
        this.pathwayCloseReason = pathwayCloseReason;
        this.appointmentCloseReason = appointmentCloseReason;
        this.triageCloseReason = triageCloseReason;
    }

    /**
     * Reorders the values to CloseParam's parameter order, with closeDate first, and passes the
     * same object references rather than copies; resourceDTOS is left out.
     */
    public CloseParam toCloseParam() {
        return new CloseParam(closeDate, citizenId, activityCloseReason, pathwayCloseReason, appointmentCloseReason, triageCloseReason);
    }
}
