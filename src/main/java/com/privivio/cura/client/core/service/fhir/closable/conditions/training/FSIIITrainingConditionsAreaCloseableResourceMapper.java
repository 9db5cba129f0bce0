/*
 * Adapts a training condition area DTO to the shared closable-resource model. mapDTO passes the
 * area to the base class builder, tagged with the training condition type and the caller's
 * closeable flag. The protected overrides return the area's id, code text, follow-up date and
 * follow-up organization straight from its public fields, with no conversion or defaulting.
 */
package com.privivio.cura.client.core.service.fhir.closable.conditions.training;

import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableResourceDTO;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableTypeEnum;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIITrainingConditionAreaDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.service.fhir.closable.conditions.AssessmentConditionsAreaCloseableResourceMapper;

import java.util.Date;

/**
 * Implementation of {@link AssessmentConditionsAreaCloseableResourceMapper} that maps a {@link FSIIITrainingConditionAreaDTO} to a
 * {@link ClosableResourceDTO}.
 */
public class FSIIITrainingConditionsAreaCloseableResourceMapper extends AssessmentConditionsAreaCloseableResourceMapper<FSIIITrainingConditionAreaDTO> {

    /**
     * Areas get the same FSIII_TRAINING_CONDITION constant as single training conditions, so the
     * type alone does not tell them apart; isCloseable passes through unchanged.
     */
    @Override
    public ClosableResourceDTO mapDTO(FSIIITrainingConditionAreaDTO fsiiiTrainingConditionAreaDTO, boolean isCloseable) {
        return buildClosableResourceDTO(fsiiiTrainingConditionAreaDTO, ClosableTypeEnum.FSIII_TRAINING_CONDITION, isCloseable);
    }

    @Override
    protected FHIRId getFhirId(FSIIITrainingConditionAreaDTO fsiiiTrainingConditionAreaDTO) {
        return fsiiiTrainingConditionAreaDTO.id;
    }

    /**
     * Dereferences code, so an area with a null code throws NullPointerException here rather than
     * giving a null display.
     */
    @Override
    protected String getDisplay(FSIIITrainingConditionAreaDTO fsiiiTrainingConditionAreaDTO) {
        return fsiiiTrainingConditionAreaDTO.code.value;
    }

    /**
     * Returned as stored, so a missing follow-up date reaches the base class as null.
     */
    @Override
    protected Date getFollowupDate(FSIIITrainingConditionAreaDTO fsiiiTrainingConditionAreaDTO) {
        return fsiiiTrainingConditionAreaDTO.followUpDate;
    }

    @Override
    protected ReferenceDTO getResponsibleFollowupOrganization(FSIIITrainingConditionAreaDTO fsiiiTrainingConditionAreaDTO) {
        // A missing organization comes back as null; wrapping it in an Optional is left to the
        // training cleanup service.
        return fsiiiTrainingConditionAreaDTO.followUpOrganization;
    }
}
