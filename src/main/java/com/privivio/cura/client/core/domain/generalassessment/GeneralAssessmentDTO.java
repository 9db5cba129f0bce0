/*
 * Holds assessment items grouped by item type, where one type may hold several items, plus the
 * assessment id and shielded flag.
 */
package com.privivio.cura.client.core.domain.generalassessment;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.util.HashMultiMap;
import com.privivio.cura.client.core.util.MultiMap;

public class GeneralAssessmentDTO {
	public MultiMap<GeneralAssessmentItemType, GeneralAssessmentItem> items = new HashMultiMap<>();
	public boolean isShielded;
	public IdDt generalAssesmentId;
}
