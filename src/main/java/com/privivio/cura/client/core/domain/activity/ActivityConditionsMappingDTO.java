/*
 * Serializable carrier linking one activity id to six separate condition lists, legacy health,
 * legacy functional, preventive, training, functioning and health, plus an optional activity name
 * set afterwards. The static map factory fills every public field at once, and the name is kept
 * private behind a setter and getter.
 */
package com.privivio.cura.client.core.domain.activity;

import com.privivio.cura.client.core.domain.common.FHIRId;

import java.io.Serializable;
import java.util.List;

public class ActivityConditionsMappingDTO implements Serializable {

	public FHIRId activityId;
	public List<ConditionDTO> legacyHealthConditions;
	public List<ConditionDTO> legacyFunctionalConditions;
	public List<ConditionDTO> preventiveConditions;
	public List<ConditionDTO> trainingConditions;
	public List<ConditionDTO> functioningConditions;
	public List<ConditionDTO> healthConditions;
	/**
	 * Not set by map, so it stays null until setActivityName is called.
	 */
	private String activityName;

	/**
	 * Assigns each list reference exactly as passed, with no copying or null checks, so null
	 * arguments become null fields and callers sharing a list see later changes to it.
	 */
	public static ActivityConditionsMappingDTO map(FHIRId activityId,
			List<ConditionDTO> legacyHealthConditions,
			List<ConditionDTO> legacyFunctionalConditions,
			List<ConditionDTO> preventiveConditions,
			List<ConditionDTO> trainingConditions,
			List<ConditionDTO> functioningConditions,
			List<ConditionDTO> healthConditions ) {
		ActivityConditionsMappingDTO result = new ActivityConditionsMappingDTO();

		result.activityId = activityId;

		result.legacyHealthConditions = legacyHealthConditions;
		result.legacyFunctionalConditions = legacyFunctionalConditions;
		result.preventiveConditions = preventiveConditions;
		result.trainingConditions = trainingConditions;
		
		result.functioningConditions = functioningConditions;	
		result.healthConditions = healthConditions;

		return result;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public String getActivityName() {
		return this.activityName;
	}
}
