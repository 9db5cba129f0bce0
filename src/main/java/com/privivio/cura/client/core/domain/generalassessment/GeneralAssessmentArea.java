/*
 * Groups the assessment item types into areas and finds the area that holds a given type. Each of
 * the twelve item types is listed in exactly one area, so getArea returns null only when no
 * constant lists the argument, such as a null type.
 */
package com.privivio.cura.client.core.domain.generalassessment;

import static com.privivio.cura.client.core.domain.generalassessment.GeneralAssessmentItemType.*;
import static java.util.Arrays.asList;

public enum GeneralAssessmentArea {
	HANDLING_OF_EVERYDAY(HEALTH_INFORMATION, COPING, MOTIVATION, RESOURCES, HABITS, ACCESSORIES),
	CITIZEN_BACKGROUND(EDUCATION_JOB, LIFE_HISTORY, ROLES),
	CONTACTS(NETWORK, HEALTH_CONTACTS),
	INTERIOR_OF_ACCOMMODATION(HOME_SUITABILITY);

	private GeneralAssessmentItemType[] generalAssessmentItemTypes;
	
	private GeneralAssessmentArea(GeneralAssessmentItemType ... generalAssessmentItemTypes) {
		this.generalAssessmentItemTypes = generalAssessmentItemTypes;
	}
	
	public GeneralAssessmentItemType[] getGeneralAssessmentItemTypes() {
		return generalAssessmentItemTypes;
	}

	/**
	 * Scans values() in declaration order and returns the first area whose array contains the
	 * type.
	 */
	public static GeneralAssessmentArea getArea(GeneralAssessmentItemType type) {
		for(GeneralAssessmentArea area : GeneralAssessmentArea.values()) {
			if(asList(area.generalAssessmentItemTypes).contains(type)) {
				return area;
			}
		}
		return null;
	}
}
