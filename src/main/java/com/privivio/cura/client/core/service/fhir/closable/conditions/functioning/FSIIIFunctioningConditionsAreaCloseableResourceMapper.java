/*
 * Turns one functioning-condition area into a closable-resource entry for the shared cleanup flow.
 * The inherited builder is given the area, a fixed type tag and the closeable flag, and the four
 * overridden getters hand it the area's id, display text, follow-up date and follow-up
 * organization.
 */
package com.privivio.cura.client.core.service.fhir.closable.conditions.functioning;

import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableResourceDTO;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableTypeEnum;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIFunctioningConditionAreaDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.service.fhir.closable.conditions.AssessmentConditionsAreaCloseableResourceMapper;

import java.util.Date;

public class FSIIIFunctioningConditionsAreaCloseableResourceMapper extends
        AssessmentConditionsAreaCloseableResourceMapper<FSIIIFunctioningConditionAreaDTO> {

    /**
     * Tags the entry with FSIII_FUNCTIONING_CONDITION, the same tag the condition mapper uses, so
     * areas and conditions of this kind share one type.
     */
    @Override
    public ClosableResourceDTO mapDTO(FSIIIFunctioningConditionAreaDTO areaDTO, boolean isCloseable) {
        return buildClosableResourceDTO(areaDTO, ClosableTypeEnum.FSIII_FUNCTIONING_CONDITION, isCloseable);
    }

    @Override
    protected FHIRId getFhirId(FSIIIFunctioningConditionAreaDTO areaDTO) {
        return areaDTO.id;
    }

    @Override
    protected String getDisplay(FSIIIFunctioningConditionAreaDTO areaDTO) {
        // Throws NullPointerException if the area has no code.
        return areaDTO.code.value;
    }

    @Override
    protected Date getFollowupDate(FSIIIFunctioningConditionAreaDTO areaDTO) {
        return areaDTO.followUpDate;
    }

    @Override
    protected ReferenceDTO getResponsibleFollowupOrganization(FSIIIFunctioningConditionAreaDTO areaDTO) {
        return areaDTO.followUpOrganization;
    }
}
