/*
 * Enumerates the kinds of follow-up item. Each kind carries a resource key string, exposed by
 * getResourceKey, and most kinds map to the FHIR wrapper class that holds their data through
 * getFhirWrapperClass. isCondition picks out the two plain condition kinds.
 */
package com.privivio.cura.client.core.domain.followup;

import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCarePlan;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningConditionGroup;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningGoal;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthConditionGroup;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthGoal;
import com.privivio.cura.services.api.resources.wrapper.CuraInitiativeSubGoal;
import com.privivio.cura.services.api.resources.wrapper.FSIIIFunctioningCondition;
import com.privivio.cura.services.api.resources.wrapper.FSIIIFunctioningConditionArea;
import com.privivio.cura.services.api.resources.wrapper.FSIIIHealthCondition;
import com.privivio.cura.services.api.resources.wrapper.FSIIIHealthConditionArea;
import com.privivio.cura.services.api.resources.wrapper.FSIIIPreventiveCondition;
import com.privivio.cura.services.api.resources.wrapper.FSIIITrainingCondition;

import java.io.Serializable;

/**
 * Enum constants serialize by name, so renaming a constant breaks values serialized earlier; the
 * resource key is not part of that form.
 */
public enum FollowupItemType implements Serializable {
	ACTIVITY("activity_item"),
	HEALTH_AREA("health_area"),
	HEALTH_CONDITION("health_condition_condition"),
	FUNCTIONAL_AREA("functional_area"),
	FUNCTIONAL_CONDITION("functional_ability_condition"),
	PATHWAY("activity_pathway"),
	ACTIVITY_GROUP("activity_group"),
	INITIATIVE_SUBGOAL("initiative_subgoal"),
	TRIAGE_PLAN("triage_plan"),
	FSIII_TRAINING_CONDITION("fsiii_training_condition"),
	FSIII_TRAINING_CONDITION_AREA("fsiii_training_condition_area"),
	FSIII_PREVENTIVE_CONDITION("fsiii_preventive_condition"),
	FSIII_PREVENTIVE_CONDITION_AREA("fsiii_preventive_condition_area"),
	FSIII_HEALTH_CONDITION("fsiii_health_condition"),
	FSIII_FUNCTIONING_CONDITION("fsiii_functioning_condition"),
	FSIII_HEALTH_CONDITION_AREA("fsiii_health_condition_area"),
	FSIII_FUNCTIONING_CONDITION_AREA("fsiii_functioning_condition_area");

	/**
	 * Set once per constant from its declaration and returned unchanged by getResourceKey; for
	 * example, PATHWAY carries activity_pathway.
	 */
	private final String resourceKey;

	FollowupItemType(String resourceKey) {
		this.resourceKey = resourceKey;
	}

	public String getResourceKey() {
		return this.resourceKey;
	}

	/**
	 * Only the two plain condition kinds count, and the FSIII condition kinds return false.
	 */
	public boolean isCondition() {
		return this == HEALTH_CONDITION || this == FUNCTIONAL_CONDITION;
	}

	/**
	 * Maps 13 of the 17 kinds. ACTIVITY_GROUP, TRIAGE_PLAN, FSIII_TRAINING_CONDITION_AREA and
	 * FSIII_PREVENTIVE_CONDITION_AREA fall through to the exception, so a new constant needs its
	 * own branch here.
	 */
	public Class<? extends FhirWrapper> getFhirWrapperClass() {
		if (this == ACTIVITY) {
			return CuraGrantedProcedureRequest.class;
		}
		else if (this == PATHWAY) {
			return CuraCarePlan.class;
		}
		else if (this == FUNCTIONAL_AREA) {
			return CuraFunctioningConditionGroup.class;
		}
		else if (this == FUNCTIONAL_CONDITION) {
			return CuraFunctioningGoal.class;
		}
		else if (this == HEALTH_AREA) {
			return CuraHealthConditionGroup.class;
		}
		else if (this == HEALTH_CONDITION) {
			return CuraHealthGoal.class;
		}
		else if (this == INITIATIVE_SUBGOAL) {
			return CuraInitiativeSubGoal.class;
		}
		else if (this == FSIII_TRAINING_CONDITION) {
			return FSIIITrainingCondition.class;
		}
		else if (this == FSIII_PREVENTIVE_CONDITION) {
			return FSIIIPreventiveCondition.class;
		}
		else if (this == FSIII_HEALTH_CONDITION) {
			return FSIIIHealthCondition.class;
		}
		else if (this == FSIII_HEALTH_CONDITION_AREA) {
			return FSIIIHealthConditionArea.class;
		}
		else if (this == FSIII_FUNCTIONING_CONDITION) {
			return FSIIIFunctioningCondition.class;
		}
		else if (this == FSIII_FUNCTIONING_CONDITION_AREA) {
			return FSIIIFunctioningConditionArea.class;
		}
		else {
			// Example: ACTIVITY_GROUP.getFhirWrapperClass() ends here with an
			// IllegalStateException.
			throw new IllegalStateException("Unknown follow-up type.");
		}
	}
}
