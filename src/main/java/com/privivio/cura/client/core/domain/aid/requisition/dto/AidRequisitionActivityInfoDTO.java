/*
 * Plain holder for the activity that an aid requisition task is based on, with its name, legal
 * paragraph, follow-up details and closed flag.
 */
package com.privivio.cura.client.core.domain.aid.requisition.dto;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityValue;
import com.privivio.cura.services.api.configuration.followup.ActivityFollowupType;

import java.util.Date;

public class AidRequisitionActivityInfoDTO {
    /**
     * Null on a repair DTO whose task has no basedOn.
     */
    public FHIRId id;

    public String name;

    public String paragraph;

    public Date followupDate;

    public ActivityFollowupType followupType;

    public ActivityValue activityValue;

    public String activityConfigurationVariant;

    public boolean isActivityClosed;
}
