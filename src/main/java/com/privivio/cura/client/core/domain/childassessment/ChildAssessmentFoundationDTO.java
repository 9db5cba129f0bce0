/*
 * Holds a decision date, a description and referenced resource ids, which
 * ChildAssessmentFoundationDTOMapper turns into a baseline.
 */
package com.privivio.cura.client.core.domain.childassessment;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.dto.DTO;

import java.util.Date;
import java.util.List;

public class ChildAssessmentFoundationDTO extends DTO {
	public Date evaluationDate;
	public String foundationDescription;
	public List<FHIRId> foundationResources;
}
