/*
 * Bundles what a close operation needs besides the resource list: the close date, the citizen id
 * and one closing reason per kind, for activities, pathways, appointments and triage plans.
 * CloseRequestDTO.toCloseParam builds it from a request. The constructor assigns without checks,
 * so any field may be null, and the public fields stay mutable after construction.
 */
package com.privivio.cura.client.core.domain.affiliationcleanup;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.realvaluesets.ActivitiesClosedReasonType;
import com.privivio.cura.services.api.realvaluesets.AppointmentCancelationReason;
import com.privivio.cura.services.api.realvaluesets.PathwayClosingReasonTypes;
import com.privivio.cura.services.api.realvaluesets.TriageClosedReason;

import java.util.Date;

public class CloseParam {
    public Date closeDate;
    public FHIRId citizenId;
    public CodeDTO<ActivitiesClosedReasonType> activityCloseReason;
    public CodeDTO<PathwayClosingReasonTypes> pathwayCloseReason;
    public CodeDTO<AppointmentCancelationReason> appointmentCloseReason;
    public CodeDTO<TriageClosedReason> triageCloseReason;

    /**
     * Argument order starts with closeDate then citizenId, unlike CloseRequestDTO, whose
     * constructor begins with citizenId.
     */
    public CloseParam(Date closeDate, FHIRId citizenId, CodeDTO<ActivitiesClosedReasonType> activityCloseReason,
                      CodeDTO<PathwayClosingReasonTypes> pathwayCloseReason, CodeDTO<AppointmentCancelationReason> appointmentCloseReason,
                      CodeDTO<TriageClosedReason> triageCloseReason) {
        this.closeDate = closeDate;
        this.citizenId = citizenId;
        this.activityCloseReason = activityCloseReason;
        this.pathwayCloseReason = pathwayCloseReason;
        this.appointmentCloseReason = appointmentCloseReason;
        this.triageCloseReason = triageCloseReason;
    }
}
