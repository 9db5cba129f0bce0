/*
 * Lists the assessment item kinds; HOME_SUITABILITY maps to a structured item, the rest to text
 * items.
 */
package com.privivio.cura.client.core.domain.generalassessment;

import java.io.Serializable;

public enum GeneralAssessmentItemType implements Serializable {
	COPING,
	MOTIVATION,
	RESOURCES,
	ROLES,
	HABITS,
	EDUCATION_JOB,
	LIFE_HISTORY,
	NETWORK,
	HEALTH_INFORMATION,
	ACCESSORIES,
	HEALTH_CONTACTS,
	HOME_SUITABILITY
}
