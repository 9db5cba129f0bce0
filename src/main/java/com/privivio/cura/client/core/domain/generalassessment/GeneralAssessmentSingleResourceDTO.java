/*
 * Like the multimap DTO but holds at most one item per type, with the assessment id and shielded
 * flag.
 */
package com.privivio.cura.client.core.domain.generalassessment;

import ca.uhn.fhir.model.primitive.IdDt;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class GeneralAssessmentSingleResourceDTO implements Serializable {

	public boolean isShielded;
	public IdDt generalAssesmentId;
    public Map<GeneralAssessmentItemType, GeneralAssessmentItem> items = new HashMap<>();
	
}
