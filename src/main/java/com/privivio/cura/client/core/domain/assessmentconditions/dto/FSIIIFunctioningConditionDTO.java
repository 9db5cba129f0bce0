/*
 * Closable FSIII functioning condition with a current and a target severity on the
 * functioning-level scale, activity mapping status, notes, and abatement and follow-up details.
 * clearFields empties the assessment content and keeps the identity and codes.
 */
package com.privivio.cura.client.core.domain.assessmentconditions.dto;

import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningConditionValueSetLevel1;
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningConditionValueSetLevel2;
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningLevel;

import java.util.Date;

public class FSIIIFunctioningConditionDTO
        extends AssessmentConditionDTO<FSIIIFunctioningConditionValueSetLevel1, FSIIIFunctioningConditionValueSetLevel2>
        implements CloseableAssessmentCondition {
    public CodeDTO<FSIIIFunctioningLevel> severity;
    public CodeDTO<FSIIIFunctioningLevel> targetSeverity;
    public ConditionMappingStatusDTO conditionMappingStatus;
    public String notes;
    /**
     * Drives isClosed: once this date is in the past, the condition counts as closed.
     */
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
        // Clears the severities, last assessed date, unfinished state, notes, dates and
        // timestamps. It keeps id, citizenId, area, code, isExpired and conditionMappingStatus.
        originalId = null;
        notes = null;
        abatementDate = null;
        followUpDate = null;
        followUpOrganization = null;
        severity = null;
        targetSeverity = null;
        lastAssessedDate = null;
        unfinished = null;
        timestamps = null;
    }
}
