/*
 * Closable FSIII health condition with notes, abatement and follow-up details and an activity
 * mapping status, but no severity fields.
 */
package com.privivio.cura.client.core.domain.assessmentconditions.dto;

import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.services.api.realvaluesets.FSIIIHealthConditionValueSetLevel1;
import com.privivio.cura.services.api.realvaluesets.FSIIIHealthConditionValueSetLevel2;

import java.util.Date;

public class FSIIIHealthConditionDTO
        extends AssessmentConditionDTO<FSIIIHealthConditionValueSetLevel1, FSIIIHealthConditionValueSetLevel2>
        implements CloseableAssessmentCondition {

    public String notes;
    /**
     * Setting this to a past date makes isClosed return true.
     */
    public Date abatementDate;
    public Date followUpDate;
    public ConditionMappingStatusDTO conditionMappingStatus;
    public ReferenceDTO followUpOrganization;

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
        // conditionMappingStatus, isExpired and the identifying ids and codes are left as they
        // are.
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
