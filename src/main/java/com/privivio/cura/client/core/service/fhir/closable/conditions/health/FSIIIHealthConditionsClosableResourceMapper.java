/*
 * Turns one health condition into a closable-resource entry. The inherited builder gets the
 * condition, the FSIII_HEALTH_CONDITION tag and the closeable flag. The getters expose the id, the
 * code label, the parent area label, the follow-up date and the follow-up organization.
 */
package com.privivio.cura.client.core.service.fhir.closable.conditions.health;

import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableResourceDTO;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableTypeEnum;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIHealthConditionDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.service.fhir.closable.conditions.AssessmentConditionsCloseableResourceMapper;

import java.util.Date;

public class FSIIIHealthConditionsClosableResourceMapper extends
        AssessmentConditionsCloseableResourceMapper<FSIIIHealthConditionDTO> {

    @Override
    public ClosableResourceDTO mapDTO(FSIIIHealthConditionDTO healthConditionDTO, boolean isCloseable) {
        return buildClosableResourceDTO(healthConditionDTO, ClosableTypeEnum.FSIII_HEALTH_CONDITION, isCloseable);
    }

    @Override
    protected FHIRId getFhirId(FSIIIHealthConditionDTO healthConditionDTO) {
        return healthConditionDTO.id;
    }

    /**
     * Needs a non-null code, otherwise NullPointerException.
     */
    @Override
    protected String getDisplay(FSIIIHealthConditionDTO healthConditionDTO) {
        return healthConditionDTO.code.value;
    }

    /**
     * Reads the parent area's label, which the area mapper has no counterpart for. A null area
     * throws NullPointerException.
     */
    @Override
    protected String getAreaDisplay(FSIIIHealthConditionDTO healthConditionDTO) {
        return healthConditionDTO.area.value;
    }

    @Override
    protected Date getFollowupDate(FSIIIHealthConditionDTO healthConditionDTO) {
        return healthConditionDTO.followUpDate;
    }

    /**
     * Returns the raw DTO reference, which may be null.
     */
    @Override
    protected ReferenceDTO getResponsibleFollowupOrganization(FSIIIHealthConditionDTO healthConditionDTO) {
        return healthConditionDTO.followUpOrganization;
    }
}
