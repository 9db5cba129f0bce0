/*
 * Turns a FHIR goal status into display text by looking up a key in the injected ResourceManager,
 * built from the prefix GOAL_STATUS_ENUM and the constant's name.
 */
package com.privivio.cura.client.core.domain.initiativepurpose;

import ca.uhn.fhir.model.dstu2.valueset.GoalStatusEnum;

import com.privivio.cura.client.core.resource.ResourceManager;

import javax.inject.Inject;

public class PurposeAndGoalStatusEnumTranslator {

	private ResourceManager resourceManager;

	@Inject
	public PurposeAndGoalStatusEnumTranslator(ResourceManager resourceManager) {
		this.resourceManager = resourceManager;
	}

	/**
	 * A null argument makes the switch throw NullPointerException. Any constant without a case
	 * here skips the lookup and returns an empty string, so a new status needs its own case and
	 * resource key.
	 */
	public String getTranslation(GoalStatusEnum goalStatusEnum) {
		switch (goalStatusEnum) {
		case PROPOSED:
			return resourceManager.getResource("GOAL_STATUS_ENUM.PROPOSED");
		case PLANNED:
			return resourceManager.getResource("GOAL_STATUS_ENUM.PLANNED");
		case ACCEPTED:
			return resourceManager.getResource("GOAL_STATUS_ENUM.ACCEPTED");
		case REJECTED:
			return resourceManager.getResource("GOAL_STATUS_ENUM.REJECTED");
		case IN_PROGRESS:
			return resourceManager.getResource("GOAL_STATUS_ENUM.IN_PROGRESS");
		case ACHIEVED:
			return resourceManager.getResource("GOAL_STATUS_ENUM.ACHIEVED");
		case SUSTAINING:
			return resourceManager.getResource("GOAL_STATUS_ENUM.SUSTAINING");
		case ON_HOLD:
			return resourceManager.getResource("GOAL_STATUS_ENUM.ON_HOLD");
		case CANCELLED:
			return resourceManager.getResource("GOAL_STATUS_ENUM.CANCELLED");
		default:
			return "";
		}
	}
}
