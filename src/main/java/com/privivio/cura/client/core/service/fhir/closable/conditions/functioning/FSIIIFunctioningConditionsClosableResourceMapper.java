/*
 * Turns one functioning condition into a closable-resource entry. The inherited builder gets the
 * condition, the FSIII_FUNCTIONING_CONDITION tag and the closeable flag. The overridden getters
 * expose the id, the code and area labels, the follow-up date and the follow-up organization.
 * Unlike the area mapper, this one also supplies an area label.
 */
package com.privivio.cura.client.core.service.fhir.closable.conditions.functioning;

import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableResourceDTO;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableTypeEnum;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIFunctioningConditionDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.service.fhir.closable.conditions.AssessmentConditionsCloseableResourceMapper;

import java.util.Date;

public class FSIIIFunctioningConditionsClosableResourceMapper extends
        AssessmentConditionsCloseableResourceMapper<FSIIIFunctioningConditionDTO> {

    /**
     * Uses the same tag as the area mapper, so conditions and their areas are grouped under one
     * type.
     */
    @Override
    public ClosableResourceDTO mapDTO(FSIIIFunctioningConditionDTO functioningConditionDTO, boolean isCloseable) {
        return buildClosableResourceDTO(functioningConditionDTO, ClosableTypeEnum.FSIII_FUNCTIONING_CONDITION, isCloseable);
    }

    @Override
    protected FHIRId getFhirId(FSIIIFunctioningConditionDTO functioningConditionDTO) {
        return functioningConditionDTO.id;
    }

    /**
     * Throws NullPointerException if the condition has no code.
     */
    @Override
    protected String getDisplay(FSIIIFunctioningConditionDTO functioningConditionDTO) {
        return functioningConditionDTO.code.value;
    }

    /**
     * Takes the label of the area the condition belongs to. A null area field throws
     * NullPointerException.
     */
    @Override
    protected String getAreaDisplay(FSIIIFunctioningConditionDTO functioningConditionDTO) {
        return functioningConditionDTO.area.value;
    }

    @Override
    protected Date getFollowupDate(FSIIIFunctioningConditionDTO functioningConditionDTO) {
        return functioningConditionDTO.followUpDate;
    }

    /**
     * Returns the DTO reference as it is, null included. The cleanup service instead wraps the
     * same field in an Optional.
     */
    @Override
    protected ReferenceDTO getResponsibleFollowupOrganization(FSIIIFunctioningConditionDTO functioningConditionDTO) {
        return functioningConditionDTO.followUpOrganization;
    }

}
