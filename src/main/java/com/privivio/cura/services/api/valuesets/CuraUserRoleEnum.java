/*
 * Lists the user roles as enum constants, each storing a lowercase code that getCode returns,
 * while all constants report one shared code system. Unlike the value-set enums beside it, it has
 * no ID, URL or binder constants and no getId or getUrl.
 */
package com.privivio.cura.services.api.valuesets;

public enum CuraUserRoleEnum implements ValueSetEnum, UserRole {
	MANAGER("manager"),
	ADMINISTRATIVE_EMPLOYEE("administrative employee"),
	PSYCHOLOGIST("psychologist"),
	DEMENTIA_CONSULTANT("dementia consultant"),
	CONSULTANT("consultant"),
	ASSESSOR("assessor"),
	ADMINISTRATIVE_ASSESSOR("administrative assessor"),
	NURSE("nurse"),
	ASSISTANT("assistant"),
	PHYSIOTHERAPIST("physiotherapist"),
	OCCUPATIONAL_THERAPIST("occupational therapist"),
	DIETITIAN("dietitian"),
	TRAINING_ASSISTANT("training assistant"),
	HELPER("helper"),
	RESOURCE_PLANNER("resource planner"),
	PREVENTION_CONSULTANT("prevention consultant"),
	HOUSING_ADMINISTRATOR("housingadministrator"),
	AID_REQUISITIONER("aid requisitioner"),
	AID_ADMINISTRATOR("aid administrator"),
	AID_PURCHASE_MANAGER("aid purchase manager"),
	SOCIAL_AUTHORITY("social authority"),
	SOCIAL_PROVIDER("social provider");

	private final String code;

	CuraUserRoleEnum(String code) {
		this.code = code;
	}

	@Override
	public String getSystem() {
		// The system URL is a literal here rather than a CODE_SYSTEM constant, so callers can only
		// reach it through getSystem.
		return "http://curafhir.dk/cs/user-role";
	}

	@Override
	public String getCode() {
		return this.code;
	}
}
