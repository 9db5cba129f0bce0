/*
 * Turns one health-condition area into a closable-resource entry. The inherited builder is given
 * the area, the FSIII_HEALTH_CONDITION tag and the closeable flag. The overridden getters supply
 * the id, display code, follow-up date and follow-up organization.
 */
package com.privivio.cura.client.core.service.fhir.closable.conditions.health;

import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableResourceDTO;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableTypeEnum;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIHealthConditionAreaDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.service.fhir.closable.conditions.AssessmentConditionsAreaCloseableResourceMapper;

import java.util.Date;

public class FSIIIHealthConditionsAreaCloseableResourceMapper extends
        AssessmentConditionsAreaCloseableResourceMapper<FSIIIHealthConditionAreaDTO> {

    /**
     * Shares the FSIII_HEALTH_CONDITION tag with the health condition mapper and the health
     * cleanup service.
     */
    @Override
    public ClosableResourceDTO mapDTO(FSIIIHealthConditionAreaDTO areaDTO, boolean isCloseable) {
        return buildClosableResourceDTO(areaDTO, ClosableTypeEnum.FSIII_HEALTH_CONDITION, isCloseable);
    }

    @Override
    protected FHIRId getFhirId(FSIIIHealthConditionAreaDTO areaDTO) {
        return areaDTO.id;
    }

    /**
     * The display is the code's value. A missing code throws NullPointerException.
     */
    @Override
    protected String getDisplay(FSIIIHealthConditionAreaDTO areaDTO) {
        return areaDTO.code.value;
    }

    @Override
    protected Date getFollowupDate(FSIIIHealthConditionAreaDTO areaDTO) {
        return areaDTO.followUpDate;
    }

    @Override
    protected ReferenceDTO getResponsibleFollowupOrganization(FSIIIHealthConditionAreaDTO areaDTO) {
        return areaDTO.followUpOrganization;
    }
}
