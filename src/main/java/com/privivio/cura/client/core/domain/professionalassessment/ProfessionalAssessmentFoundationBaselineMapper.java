/*
 * Converts a professional assessment foundation into the generic baseline form, carrying its date,
 * citizen, description and referenced resources, with the foundation's own id as the baseline
 * context.
 */
package com.privivio.cura.client.core.domain.professionalassessment;

import ca.uhn.fhir.model.dstu2.resource.Bundle;

import com.privivio.cura.client.core.domain.baseline.BaselineDTO;
import com.privivio.cura.client.core.dto.BundleBaselineMapper;

import java.util.Collections;

public class ProfessionalAssessmentFoundationBaselineMapper implements BundleBaselineMapper<ProfessionalAssessmentFoundationDTO> {

    @Override
    public BaselineDTO mapDtoToBaseline(ProfessionalAssessmentFoundationDTO dto) {
        BaselineDTO baselineDTO = new BaselineDTO();
        baselineDTO.date = dto.evaluationDate;
        baselineDTO.citizenId = dto.citizenId;
        baselineDTO.context = dto.id;
        baselineDTO.description = dto.foundationDescription;
        // A null resource list becomes an empty list, so the baseline never carries null
        // resources.
        baselineDTO.baselineResources = dto.foundationResources != null ? dto.foundationResources : Collections.emptyList();
        return baselineDTO;
    }

    @Override
    public ProfessionalAssessmentFoundationDTO mapBaselineBundleToDto(Bundle bundle, ProfessionalAssessmentFoundationDTO dto) {
        return null;
    }

}
