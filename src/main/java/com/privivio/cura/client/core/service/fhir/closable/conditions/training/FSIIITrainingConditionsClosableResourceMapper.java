/*
 * Adapts a single training condition DTO to the shared closable-resource model. mapDTO passes the
 * condition to the base class builder, tagged with the training condition type and the caller's
 * closeable flag. The protected overrides read the condition's id, code text, parent area text,
 * follow-up date and follow-up organization straight from public fields, with no conversion or
 * defaulting.
 */
package com.privivio.cura.client.core.service.fhir.closable.conditions.training;

import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableResourceDTO;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableTypeEnum;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIITrainingConditionDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.service.fhir.closable.conditions.AssessmentConditionsCloseableResourceMapper;

import java.util.Date;

/**
 * Implementation of {@link AssessmentConditionsCloseableResourceMapper} that maps a {@link FSIIITrainingConditionDTO} to a
 * {@link ClosableResourceDTO}.
 */
public class FSIIITrainingConditionsClosableResourceMapper extends AssessmentConditionsCloseableResourceMapper<FSIIITrainingConditionDTO> {

    /**
     * Uses the same FSIII_TRAINING_CONDITION constant as the area mapper and the cleanup service's
     * getType, keeping all three consistent.
     */
    @Override
    public ClosableResourceDTO mapDTO(FSIIITrainingConditionDTO trainingConditionDTO, boolean isCloseable) {
        return buildClosableResourceDTO(trainingConditionDTO, ClosableTypeEnum.FSIII_TRAINING_CONDITION, isCloseable);
    }

    @Override
    protected FHIRId getFhirId(FSIIITrainingConditionDTO trainingConditionDTO) {
        return trainingConditionDTO.id;
    }

    /**
     * Dereferences code, so a condition with a null code throws NullPointerException instead of
     * giving a null display.
     */
    @Override
    protected String getDisplay(FSIIITrainingConditionDTO trainingConditionDTO) {
        return trainingConditionDTO.code.value;
    }

    /**
     * Conditions, unlike areas, also expose the text of their parent area; a null area field
     * throws NullPointerException here.
     */
    @Override
    protected String getAreaDisplay(FSIIITrainingConditionDTO trainingConditionDTO) {
        return trainingConditionDTO.area.value;
    }

    @Override
    protected Date getFollowupDate(FSIIITrainingConditionDTO trainingConditionDTO) {
        // Returned as stored; a missing follow-up date reaches the base class as null.
        return trainingConditionDTO.followUpDate;
    }

    @Override
    protected ReferenceDTO getResponsibleFollowupOrganization(FSIIITrainingConditionDTO trainingConditionDTO) {
        return trainingConditionDTO.followUpOrganization;
    }
}
