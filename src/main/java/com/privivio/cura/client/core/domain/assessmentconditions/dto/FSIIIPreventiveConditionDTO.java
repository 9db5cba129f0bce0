/*
 * Closable FSIII preventive condition with notes, abatement and follow-up details and an activity
 * mapping status. Like the health variant, it has no severities.
 */
package com.privivio.cura.client.core.domain.assessmentconditions.dto;

import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.services.api.realvaluesets.FSIIIPreventiveConditionValueSetLevel1;
import com.privivio.cura.services.api.realvaluesets.FSIIIPreventiveConditionValueSetLevel2;

import java.util.Date;

public class FSIIIPreventiveConditionDTO
        extends AssessmentConditionDTO<FSIIIPreventiveConditionValueSetLevel1, FSIIIPreventiveConditionValueSetLevel2>
        implements CloseableAssessmentCondition {
    public String notes;
    /**
     * Setting this to a past date makes isClosed return true.
     */
    public Date abatementDate;
    public Date followUpDate;
    public ReferenceDTO followUpOrganization;
    public ConditionMappingStatusDTO conditionMappingStatus;
    @Override
    public Date getAbatementDate() {
        return abatementDate;
    }

    @Override
    public void setAbatementDate(Date date) {
        this.abatementDate = date;
    }

    @Override
    public void clearFields() {
        // Resets notes, dates, follow-up, last assessed date, unfinished state and timestamps.
        // conditionMappingStatus, isExpired and the identifying ids and codes are kept.
        originalId = null;
        notes = null;
        abatementDate = null;
        followUpDate = null;
        followUpOrganization = null;
        lastAssessedDate = null;
        unfinished = null;
        timestamps = null;
    }
}
