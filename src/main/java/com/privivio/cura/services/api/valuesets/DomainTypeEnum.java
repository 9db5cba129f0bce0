/*
 * Enumerates the functional domains of the system as a value set, each constant storing an
 * explicit code string that getCode returns, while every constant reports the same code system, ID
 * and URL. The codes mostly spell the constant name in PascalCase, but not by a fixed rule, so a
 * code cannot be derived from the constant name and any new constant needs its code written out.
 * VALUESET_BINDER is created once from the enum class alongside the other static constants.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum DomainTypeEnum implements CuraInlineValueSet {
	/**
	 * Activities
	 */
	ACTIVITIES("Activities"),

	/**
	 * Aid
	 */
	AID("Aid"),

	ANDROID_APP_FRAMEWORK("AndroidAppFramework"),

	/**
	 * Appointments
	 */
	APPOINTMENTS("Appointments"),

	/**
	 * Authentication
	 */
	AUTHENTICATION("Authentication"),

	/**
	 * BackendServices
	 */
	BACKEND_SERVICES("BackendServices"),

	/**
	 * BI Data
	 */
	BI("BI"),

	/**
	 * BI Reports
	 */
	BI_REPORTS("BIReports"),

	/**
	 * Booking
	 */
	BOOKING("Booking"),

	/**
	 * Bulletin board
	 */
	BULLETIN_BOARD("BulletinBoard"),

	/**
	 * Case Management
	 */
	CASE_MANAGEMENT("CaseManagement"),

	/**
	 * Citizen Data Extract
	 */
	CITIZEN_DATA_EXTRACT("CitizenDataExtract"),

	/**
	 * Citizen master data.
	 */
	CITIZEN_MASTERDATA("CitizenMasterdata"),

	/**
	 * Classification
	 */
	CLASSIFICATION_IMPORT("ClassificationImport"),

	COMMON_INTEGRATIONS("CommonIntegrations"),

	/**
	 * Configuration
	 */
	CONFIGURATION("Configuration"),

	/**
	 * Correspondence
	 */
	CORRESPONDENCE("Correspondence"),

	/**
	 * CuraPlan
	 */
	CURA_PLAN("CuraPlan"),

	/**
	 * Deployment
	 */
	DEPLOYMENT("Deployment"),

	DEPOT_SOLUTION("DepotSolution"),

	/**
	 * Diagnosis
	 */
	DIAGNOSIS("Diagnosis"),

	/**
	 * Dialogue
	 */
	DIALOGUE("Dialogue"),

	/**
	 * Early identification
	 */
	EARLY_IDENTIFICATION("EarlyIdentification"),

	/**
	 * Evaluation
	 */
	EVALUATION("Evaluation"),

	/**
	 * ExternalReporting
	 */
	EXTERNAL_REPORTING("ExternalReporting"),

	EXTRA_AND_ACUTE_VISITS("ExtraAndAcuteVisits"),

	/**
	 * Frameworks
	 */
	FRAMEWORKS("Frameworks"),

	/**
	 * Housing
	 */
	HOUSING("Housing"),

	INTEGRATION_AID("IntegrationAid"),

	/**
	 * The code is written Dutyroster with a lowercase r, so it does not follow the word split of
	 * the constant name.
	 */
	INTEGRATION_DUTY_ROSTER("IntegrationDutyroster"),

	/**
	 * The code keeps the uppercase MS inside it, as IntegrationMSCalendarSync.
	 */
	INTEGRATION_MSCALENDAR_SYNC("IntegrationMSCalendarSync"),

	INTEGRATION_SEI("IntegrationSEI"),

	/**
	 * Invoicing
	 */
	INVOICING("Invoicing"),

	/**
	 * The code begins with lowercase iOS rather than a capital letter, matching how it is written,
	 * not the constant name.
	 */
	IOS_APP_FRAMEWORK("iOSAppFramework"),

	/**
	 * KOMBIT
	 */
	KOMBIT("KOMBIT"),

	/**
	 * LettersAndTemplates
	 */
	LETTERS_AND_TEMPLATES("LettersAndTemplates"),

	/**
	 * MasterDataManagement
	 */
	MASTER_DATA_MANAGEMENT("MasterDataManagement"),

	/**
	 * Medication
	 */
	MEDICATION("Medication"),

	/**
	 * NationalReporting
	 */
	NATIONAL_REPORTING("NationalReporting"),

	/**
	 * Observations
	 */
	OBSERVATIONS("Observations"),

	/**
	 * Operation
	 */
	OPERATION("Operation"),

	/**
	 * Orders
	 */
	ORDERS("Orders"),

	/**
	 * OtherCitizenRelatedIntegrations
	 */
	OTHER_CITIZEN_RELATED_INTEGRATIONS("OtherCitizenRelatedIntegrations"),

	/**
	 * Others integrations
	 */
	OTHERS_INTEGRATIONS("OtherIntegrations"),

	/**
	 * The code is the constant name in PascalCase, PractitionerAndOrganizationImport.
	 */
	PRACTITIONER_AND_ORGANIZATION_IMPORT("PractitionerAndOrganizationImport"),

	/**
	 * PreventiveHomecare
	 */
	PREVENTIVE_HOMECARE("PreventiveHomecare"),

	/**
	 * Goals
	 */
	PURPOSE_GOALS_AND_SUBGOALS("PurposeGoalsAndSubgoals"),

	/**
	 * Record access
	 */
	RECORD_ACCESS("RecordAccess"),

	/**
	 * Reports
	 */
	REPORTS("Reports"),

	/**
	 * Risk behaviour module
	 */
	RISK_BEHAVIOUR_MODULE("RiskBehaviourModule"),

	/**
	 * Security
	 */
	SECURITY("Security"),

	/**
	 * SMS
	 */
	SMS("SMS"),

	/**
	 * Tasks
	 */
	TASKS("Tasks"),

	/**
	 * TriagePlan
	 */
	TRIAGE_PLAN("TriagePlan"),

	/**
	 * Use of Force
	 */
	USE_OF_FORCE("UseOfForce"),

	/**
	 * WebBackend
	 */
	WEB_BACKEND("WebBackend"),

	/**
	 * Unknown
	 */
	UNKNOWN("");

	/**
	 * CODE_SYSTEM and URL share the domain-type-enum-valueset suffix and differ only in the cs and
	 * vs path segment; ID is that suffix alone.
	 */
	public static final String CODE_SYSTEM = "http://curafhir.dk/cs/domain-type-enum-valueset";
	public static final String ID = "domain-type-enum-valueset";
	public static final String URL = "http://curafhir.dk/vs/domain-type-enum-valueset";
	public static final IValueSetEnumBinder<DomainTypeEnum> VALUESET_BINDER = new CuraEnumBinder<>(DomainTypeEnum.class);

	/**
	 * Holds the constructor's code, fixed per constant because the field is final.
	 */
	private final String code;
	DomainTypeEnum(String code) {
		this.code = code;
	}

	@Override
	public String getSystem() {
		return CODE_SYSTEM;
	}

	@Override
	public String getCode() {
		// Returns the stored code rather than name(), so BI_REPORTS reports BIReports and renaming
		// the constant leaves its code unchanged.
		return this.code;
	}

	@Override
	public String getId() {
		return ID;
	}

	@Override
	public String getUrl() {
		return URL;
	}
}
