/*
 * A text assessment item whose value starts as an empty string.
 */
package com.privivio.cura.client.core.domain.generalassessment;

public class GeneralAssessmentSimpleItemDTO extends GeneralAssessmentItem {
	public String value = "";
}
