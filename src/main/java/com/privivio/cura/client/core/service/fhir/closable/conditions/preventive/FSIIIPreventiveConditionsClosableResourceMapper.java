/*
 * Adapts a single preventive condition DTO to the shared closable-resource model. mapDTO passes
 * the condition to the base class builder, tagged with the preventive condition type and the
 * caller's closeable flag. The protected overrides read the condition's id, code text, parent area
 * text, follow-up date and follow-up organization straight from public fields, with no conversion
 * or defaulting.
 */
package com.privivio.cura.client.core.service.fhir.closable.conditions.preventive;

import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableResourceDTO;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableTypeEnum;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIPreventiveConditionDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.service.fhir.closable.conditions.AssessmentConditionsCloseableResourceMapper;

import java.util.Date;

/**
 * Implementation of {@link AssessmentConditionsCloseableResourceMapper} that maps a {@link FSIIIPreventiveConditionDTO} to a
 * {@link ClosableResourceDTO}.
 */
public class FSIIIPreventiveConditionsClosableResourceMapper extends AssessmentConditionsCloseableResourceMapper<FSIIIPreventiveConditionDTO> {

    /**
     * Uses the same FSIII_PREVENTIVE_CONDITION constant as the area mapper and the cleanup
     * service's getType, so all three stay consistent.
     */
    @Override
    public ClosableResourceDTO mapDTO(FSIIIPreventiveConditionDTO preventiveConditionDTO, boolean isCloseable) {
        return buildClosableResourceDTO(preventiveConditionDTO, ClosableTypeEnum.FSIII_PREVENTIVE_CONDITION, isCloseable);
    }

    @Override
    protected FHIRId getFhirId(FSIIIPreventiveConditionDTO preventiveConditionDTO) {
        return preventiveConditionDTO.id;
    }

    /**
     * Dereferences code, so a condition with a null code throws NullPointerException instead of
     * giving a null display.
     */
    @Override
    protected String getDisplay(FSIIIPreventiveConditionDTO preventiveConditionDTO) {
        return preventiveConditionDTO.code.value;
    }

    /**
     * Unlike the area mapper, a condition also exposes the text of the area it belongs to; a null
     * area field throws NullPointerException here.
     */
    @Override
    protected String getAreaDisplay(FSIIIPreventiveConditionDTO preventiveConditionDTO) {
        return preventiveConditionDTO.area.value;
    }

    @Override
    protected Date getFollowupDate(FSIIIPreventiveConditionDTO preventiveConditionDTO) {
        // Returned as stored; a missing follow-up date reaches the base class as null.
        return preventiveConditionDTO.followUpDate;
    }

    @Override
    protected ReferenceDTO getResponsibleFollowupOrganization(FSIIIPreventiveConditionDTO preventiveConditionDTO) {
        return preventiveConditionDTO.followUpOrganization;
    }
}
