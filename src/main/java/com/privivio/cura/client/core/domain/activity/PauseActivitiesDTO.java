/*
 * Holds the form state for pausing activities: the existing pause, its editable start date, end
 * date and reason copied out of it, the selectable reason codings, the per-activity rows and
 * client timestamps. The public constructor fills the editable fields from the pause when one is
 * given. The private no-argument constructor marked with JsonCreator lets Jackson build an empty
 * instance and then set the public fields.
 */
package com.privivio.cura.client.core.domain.activity;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.dto.DTO;
import com.privivio.cura.client.core.service.fhir.model.ActivityPause;
import com.privivio.cura.services.api.realvaluesets.PauseActivitiesReasonType;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.util.Date;
import java.util.List;

public class PauseActivitiesDTO extends DTO {

    public ActivityPause activityPause;

    public Date startDate;

    public Date endDate;

    public CodeDTO<PauseActivitiesReasonType> reason;

    public List<Coding> reasonOptions;

    public List<PauseActivityDTO> allActivities;

    public ClientTimestampsDTO timestampsDTO;

    @JsonCreator
    private PauseActivitiesDTO() {
    }

    public PauseActivitiesDTO(ActivityPause activityPause, List<PauseActivityDTO> allActivities, List<Coding> reasonOptions, ClientTimestampsDTO timestampsDTO) {
        this.activityPause = activityPause;
        // With no pause given, startDate, endDate and reason stay null while the lists and
        // timestamps are still stored.
        if(activityPause != null) {
            this.startDate = activityPause.getStartDate();
            this.endDate = activityPause.getEndDate();
            // Maps the reason only when present, so a pause without a reason leaves reason null
            // instead of passing null to CodeDTO.mapDTO.
            this.reason = activityPause.getReason() != null ? CodeDTO.mapDTO(activityPause.getReason()) : null;
        }
        this.reasonOptions = reasonOptions;
        this.allActivities = allActivities;
        this.timestampsDTO = timestampsDTO;
    }
}
