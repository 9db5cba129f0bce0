/*
 * Turns a child assessment foundation into a BaselineDTO by copying its id, citizen, date,
 * description and resource ids; the bundle-to-DTO direction returns null.
 */
package com.privivio.cura.client.core.domain.childassessment;

import ca.uhn.fhir.model.dstu2.resource.Bundle;

import com.privivio.cura.client.core.domain.baseline.BaselineDTO;
import com.privivio.cura.client.core.dto.BundleBaselineMapper;

import java.util.Collections;

public class ChildAssessmentFoundationDTOMapper implements BundleBaselineMapper<ChildAssessmentFoundationDTO> {

	@Override
	public BaselineDTO mapDtoToBaseline(ChildAssessmentFoundationDTO childAssessmentFoundationDTO) {
		BaselineDTO baseline = new BaselineDTO();
		baseline.context = childAssessmentFoundationDTO.id;
		baseline.citizenId = childAssessmentFoundationDTO.citizenId;
		baseline.date = childAssessmentFoundationDTO.evaluationDate;
		baseline.description = childAssessmentFoundationDTO.foundationDescription;
		// A null resource list becomes an empty list, so the baseline never holds null here; a
		// non-null list is handed over as the same instance, not copied.
		baseline.baselineResources = childAssessmentFoundationDTO.foundationResources != null
				? childAssessmentFoundationDTO.foundationResources
				: Collections.emptyList();
		return baseline;
	}

	@Override
	public ChildAssessmentFoundationDTO mapBaselineBundleToDto(Bundle baselineBundle, ChildAssessmentFoundationDTO dto) {
		return null;
	}
}
