/*
 * Lists the integration groups a medication order can fall into. Each constant carries a fixed
 * resource key, set once by the constructor, which getKey returns for looking up display text.
 */
package com.privivio.cura.client.component.medication.fmkoverview;

public enum FMKIntegrationState {
	DISCONTINUED("medication_integration_group_discontinued"),
	TREATMENT_CHANGED_DISCONTINUED("medication_integration_group_treatment_changed_discontinued"), 
	CHANGED("medication_integration_group_changed"),
	CHANGED_PRESCRIPTION_EFFECTUATION("medication_integration_group_changed_prescription_effecturation"),
	NEW("medication_integration_group_new"),
	UNCHANGED("medication_integration_group_unchanged"),
	LOCAL("medication_integration_group_local"),
	NEW_DISCONTINUED("medication_integration_group_new_discontinued");

	/**
	 * Resource key for this group's display text. It is assigned only in the constructor and never
	 * changed afterwards.
	 */
	private String key;

	private FMKIntegrationState(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}
}
