/*
 * Adapts a preventive condition area DTO to the shared closable-resource model. mapDTO passes the
 * area to the base class builder, tagged with the preventive condition type and the caller's
 * closeable flag. The protected overrides hand back the area's id, code text, follow-up date and
 * follow-up organization straight from its public fields, with no conversion or defaulting.
 */
package com.privivio.cura.client.core.service.fhir.closable.conditions.preventive;

import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableResourceDTO;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableTypeEnum;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIPreventiveConditionAreaDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.service.fhir.closable.conditions.AssessmentConditionsAreaCloseableResourceMapper;

import java.util.Date;

/**
 * Implementation of {@link AssessmentConditionsAreaCloseableResourceMapper} that maps a {@link FSIIIPreventiveConditionAreaDTO} to a
 * {@link ClosableResourceDTO}.
 */
public class FSIIIPreventiveConditionsAreaCloseableResourceMapper extends AssessmentConditionsAreaCloseableResourceMapper<FSIIIPreventiveConditionAreaDTO> {

    /**
     * Areas get the same FSIII_PREVENTIVE_CONDITION constant as single preventive conditions, so
     * the type alone does not tell an area from a condition; isCloseable is passed through
     * unchanged.
     */
    @Override
    public ClosableResourceDTO mapDTO(FSIIIPreventiveConditionAreaDTO fsiiiPreventiveConditionAreaDTO, boolean isCloseable) {
        return buildClosableResourceDTO(fsiiiPreventiveConditionAreaDTO, ClosableTypeEnum.FSIII_PREVENTIVE_CONDITION, isCloseable);
    }

    @Override
    protected FHIRId getFhirId(FSIIIPreventiveConditionAreaDTO fsiiiPreventiveConditionAreaDTO) {
        return fsiiiPreventiveConditionAreaDTO.id;
    }

    /**
     * Dereferences code, so an area whose code is null throws NullPointerException here instead of
     * giving a null display.
     */
    @Override
    protected String getDisplay(FSIIIPreventiveConditionAreaDTO fsiiiPreventiveConditionAreaDTO) {
        return fsiiiPreventiveConditionAreaDTO.code.value;
    }

    /**
     * Returned as stored, so a missing follow-up date reaches the base class as null.
     */
    @Override
    protected Date getFollowupDate(FSIIIPreventiveConditionAreaDTO fsiiiPreventiveConditionAreaDTO) {
        return fsiiiPreventiveConditionAreaDTO.followUpDate;
    }

    @Override
    protected ReferenceDTO getResponsibleFollowupOrganization(FSIIIPreventiveConditionAreaDTO fsiiiPreventiveConditionAreaDTO) {
        // A missing organization is returned as null here; the cleanup service, not this mapper,
        // wraps it in an Optional.
        return fsiiiPreventiveConditionAreaDTO.followUpOrganization;
    }
}
