/*
 * Closable area for FSIII functioning conditions. It adds notes, an abatement date, and a
 * follow-up date and organisation to the base area.
 */
package com.privivio.cura.client.core.domain.assessmentconditions.dto;

import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningConditionValueSetLevel1;

import java.util.Date;

public class FSIIIFunctioningConditionAreaDTO extends AssessmentConditionAreaDTO<FSIIIFunctioningConditionValueSetLevel1> implements CloseableAssessmentCondition {
    public String notes;
    public Date abatementDate;
    public Date followUpDate;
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
        // Resets the area for reuse. It drops the original id, notes, dates, follow-up and
        // timestamps, but keeps id, citizenId, code and isRelevant.
        originalId = null;
        notes = null;
        abatementDate = null;
        followUpDate = null;
        followUpOrganization = null;
        timestamps = null;
    }
}
