/*
 * Defines the fixed set of security roles as enum constants, each carrying a string identifier
 * exposed through the SecurityRole accessors. getCode and getSecurityRoleId both return that
 * identifier, while getSystem returns one code-system string shared by every constant, so a role
 * is identified by the pair of system and code. The identifier is what leaves the enum, not the
 * constant's name, and the two often differ in wording.
 */
package com.privivio.cura.services.api.resources;

import com.privivio.cura.services.api.securityroles.SecurityRole;

/**
 * Constant order fixes ordinal() and the order of values(); adding a role at the end keeps
 * existing ordinals, while inserting one in the middle shifts every later ordinal.
 */
public enum CuraSecurityRoleEnum implements SecurityRole {

    READER_ROLE("ReaderRole"),
    WRITER_ROLE("WriterRole"),
    DELETER_ROLE("DeleterRole"),
    /**
     * The identifier ends in Administration rather than the constant's Administrator, so lookups
     * have to use getCode rather than a string derived from name().
     */
    MEDICATION_ADMINISTRATOR_ROLE("MedicationAdministrationRole"),
    GENERAL_MEDICATION_ROLE("GeneralMedicationRole"),
    PRINT_MEDICATION_REPORT_ROLE("PrintMedicationReportRole"),
    /**
     * Some identifiers, like this one, drop the Role suffix that the constant name has; nothing
     * here normalizes suffixes, so the string must be matched exactly.
     */
    EMERGENCY_REPORT_EXTRACTOR_ROLE("EmergencyReportExtractor"),
    MEDICINE_ADMINISTRATION_AUTHORIZED("MedicineAdministrationAuthorized"),
    MEDICINE_ADMINISTRATION_NON_AUTHORIZED("MedicineAdministrationNonAuthorized"),
    MEDICINE_FMK_ONLINE_ACCESS("MedicineFmkOnlineAccess"),
    EFFECTUATION_EDITOR_ROLE("EffectuationEditorRole"),
    ACTIVITY_MANAGER_ROLE("ActivityManager"),
    AREA_SETUP_MANAGER_ROLE("AreaSetupManager"),
    BOOKING_MANAGER_ROLE("BookingManager"),
    CASE_TYPE_MANAGER_ROLE("CaseTypeManager"),
    DEADLINE_TEMPLATE_MANAGER_ROLE("DeadlineTemplateManager"),
    DEVICE_MANAGER_ROLE("DeviceManager"),
    LETTER_MANAGER_ROLE("LetterTemplateManager"),
    USE_OF_FORCE_USER_ROLE("UseOfForceUserRole"),
    USE_OF_FORCE_MANAGER_ROLE("UseOfForceManagerRole"),
    USE_OF_FORCE_SEARCH_ACROSS_ORGANIZATIONS_ROLE("UseOfForceSearchAcrossOrganizationsRole"),
    NAB_REPORTER_ROLE("NabReporterRole"),
    CONCERN_REPORTER_ROLE("ConcernReporterRole"),
    DRUG_ABUSE_REPORTER_ROLE("DrugAbuseReporterRole"),
    OBSERVATION_MANAGER_ROLE("ObservationManager"),
    /**
     * The identifier is only FilterManager, shorter than the constant name; renaming the constant
     * leaves the identifier untouched, while editing the string changes what every consumer
     * receives.
     */
    ORGANIZATIONAL_FILTER_MANAGER_ROLE("FilterManager"),
    
    RESERVATION_MANAGER_ROLE("ReservationManager"),
    TEST_DATA_MANAGER_ROLE("TestDataManager"),
    RECORD_ACCESS_MANAGER_ROLE("RecordAccessManager"),
    RECORD_ACCESS_INTEGRATION_ROLE("RecordAccessIntegration"),
    HOUSING_ADMINISTRATOR("HousingAdministrator"),
    HOUSING_ASSIGNER("HousingAssigner"),
    HOUSING_READ_ACCESS_WAITING_CASE("HousingReadAccessWaitingCase"),
    HOUSING_READ_ACCESS_STAY("HousingReadAccessStay"),
    HOUSING_READ_ACCESS_UNIT_AND_RESIDENCE("HousingReadAccessUnitAndResidence"),
    HOUSING_CASE_INITIATOR("HousingCaseInitiator"),
    HOUSING_STAY_ADMINISTRATOR("HousingStayAdministrator"),

    CURAPLAN_USER_ROLE("CuraPlanUserRole"),
    CURAPLAN_MANAGER_ROLE("CuraPlanManager"),
    REPORTS_VIEWER("ReportsViewer"),
    CURA_BI_FULL_ACCESS_ROLE("CuraBiFullAccessRole"),
    BOFORM_EXPORTER_ROLE("BoformExporterRole"),
    TRIAGE_ADMINISTRATOR("TriageAdministrator"),
    FFB_CONDITIONS_READER("FFBConditionsReader"),
    FFB_CONDITIONS_WRITER("FFBConditionsWriter"),
    ICS_CONDITIONS_READER("ICSConditionsReader"),
    ICS_CONDITIONS_WRITER("ICSConditionsWriter"),
    NEGATIVE_CONSENT_AGAINST_USER_ADMINISTRATOR("NegativeConsentAgainstUserAdministrator"),
    PREVENTIVE_CARE_ROLE("PreventiveCareRole"),
    MANUAL_DISCHARGE_ROLE("ManualDischargeRole"),
    NEMSMS_MANAGER_ROLE("NemSmsTemplateManager"),
    IMPORT_PARENTAL_RIGHTS("ImportParentalRights"),
    GUARDIAN_ADMINISTRATOR("GuardianAdministrator"),
    AID_ROLE("AidRole"),
    AID_COMPLAINT_MANAGER("AidComplaintManager"),
    AID_GROUPINGS_ADMINISTRATOR("AidGroupingsAdministrator"),
    AID_MASTER_DATA_ADMINISTRATOR("AidMasterDataAdministrator"),
    AID_PURCHASE_ADMINISTRATOR("AidPurchaseAdministrator"),
    AID_PURCHASE_MANAGER("AidPurchaseManager"),
    AID_REQUISITIONIST("AidRequisitionist"),
    AID_STORAGE_ADMINISTRATOR("AidStorageAdministrator"),
    CITIZEN_AID_MANAGER("CitizenAidManager"),
    /**
     * Deprecation only flags use of the constant in source; it still has an identifier and answers
     * getCode and getSystem like the others.
     */
    @Deprecated
    EXTERNAL_APPOINTMENTS_ACCESS_ROLE("ExternalAppointmentsAccessRole"),

    ALCOHOL_ABUSE_INFORMATION_ROLE("AlcoholAbuseInformationRole"),
    ALL_ACCESS_INFORMATION_ROLE("AllAccessInformationRole"),
    CARE_INFORMATION_ROLE("CareInformationRole"),
    CHILDREN_AND_YOUTH_ROLE("ChildrenAndYouthInformationRole"),
    BOFORM_INFORMATION_ROLE("BoformInformationRole"),
    DRUG_ABUSE_INFORMATION_ROLE("DrugAbuseInformationRole"),
    EXTERNAL_INFORMATION_ROLE("ExternalInformationRole"),
    HOUSING_INFORMATION_ROLE("HousingInformationRole"),
    MEDICINE_INFORMATION_ROLE("MedicineInformationRole"),
    PREVENTIVE_CARE_INFORMATION_ROLE("PreventiveCareInformationRole"),
    PRIVATE_INFORMATION_ROLE("PrivateInformationRole"),
    PSYCHOLOGY_INFORMATION_ROLE("PsychologyInformationRole"),
    RECORD_DATA_INFORMATION_ROLE("RecordDataInformationRole"),
    SOCIAL_INFORMATION_ROLE("SocialInformationRole"),
    MEDCOM_ADMINISTRATOR_ROLE("MedcomAdministratorRole"),
    FEATURE_ACCESS_CONTROL_ROLE("FeatureAccessControlRole"),
    AUTOTEST_ROLE("AutoTestRole"),
    
    FETCH_NSP_MASTER_DATA_ROLE("FetchNSPMasterData"),
    NSP_SUND_ASSIST_R1("NspSundAssistR1"),
    NSP_SUND_ASSIST_R2("NspSundAssistR2"),
    
    FETCH_NSP_CARE_PLANS_ROLE("FetchNspCarePlans"),
    FETCH_NSP_QUESTIONNAIRES_ROLE("FetchNspQuestionnaires"), 

    ORDER_STATUS_EDITOR("OrderStatusEditor"),
    REQUEST_MANAGER("RequestManager"),
    CASE_MANAGER("CaseManager"),
    VUM_ASSESSOR("VumAssessor"),
    REQUEST_DECISION_RECOMMENDATION_APPROVER("RequestDecisionRecommendationApprover"),
    PURPOSE_AND_GOALS_EDITOR("InitiativePurposeAndGoalsEditor"),
    SUB_GOAL_EDITOR("InitiativeSubGoalEditor"),
    ACTIVITY_RATES_MANAGER("ActivityRatesManager"),
    CASH_HOLDING_MANAGER("CashHoldingManager"),
    ORDER_EDITOR("RequestOrderEditor"),
    CLOSE_CITIZEN_OWN_ORGANIZATION_ROLE("CloseCitizenOwnOrganizationRole"),
    CLOSE_CITIZEN_ACROSS_ORGANIZATIONS_ROLE("CloseCitizenAcrossOrganizationsRole"),
    
    CURA_CITIZEN_APP_MANAGER_ROLE("CuraCitizenAppManagerRole"), // role used for manager access for the Cura Citizen app
    CURA_DIALOG_CITIZEN_SPECIFIC_CONFIGURATION_MANAGER("CuraDialogCitizenSpecificConfigurationManager"),
    
    LOCAL_AREA_EVENTS_MANAGER_ROLE("LocalAreaEventsManagerRole"),
    TRIGGER_DST_REPORTING_ROLE("TriggerDstReport"),
    CURA_CITIZEN_ROLE("CuraCitizenRole"),
    BULLETIN_BOARD_EDITOR_ROLE("BulletinBoardEditor"),
    DOCUMENT_EDITOR_ROLE("DocumentEditorRole"),
    GRANT_ACTIVITIES_ROLE("GrantActivitiesRole"),
    DELETE_ATTACHMENTS_ON_OBSERVATIONS_ROLE("DeleteAttachmentsOnObservationsRole"),
    KEYCLOAK_PRACTITIONER_MANAGER_ROLE("KeycloakPractitionerManager"),
    PRINT_OBSERVATIONS("PrintObservations"),
    DOWNLOAD_ANONYMIZED_CITIZEN_DATA_ROLE("DownloadAnonymizedCitizenData"),
    LINK_TO_HEALTH_RECORD_VIEWER("LinkToHealthRecordViewer"),
    EXTERNAL_SUPPLIER("ExternalSupplier"),
    CURA_AXON_ROLE("CuraAxonRole"),
    GDPR_DELETER_ROLE("GdprDeleterRole"),
    HOME_CARE_OBSERVATION_ROLE("HomeCareObservationRole"),
    RISK_BEHAVIOUR_PROFILE_EDITOR("RiskBehaviourProfileEditor"),
    RISK_BEHAVIOUR_ASSESSMENT_EDITOR("RiskBehaviourAssessmentEditor");

    /**
     * Set once by the constructor and never reassigned; the enum does not check that identifiers
     * are unique, so two constants given the same string could not be told apart by code.
     */
    private final String securityRoleId;

    /**
     * Enum constructors run once per constant at class initialization, so each identifier is fixed
     * for the life of the class.
     */
    private CuraSecurityRoleEnum(String securityRoleId) {
        this.securityRoleId = securityRoleId;
    }

    @Override
    public String getSecurityRoleId() {
        return securityRoleId;
    }

    @Override
    public String getSystem() {
        // The same literal for every constant; it is written out rather than built from
        // CuraUrlConstants.CODESYSTEM_BASEURL, so changing that base does not change this system
        // value.
        return "http://curafhir.dk/cs/security-roles";
    }

    @Override
    public String getCode() {
        // Returns the same string as getSecurityRoleId, so the code and the role id cannot diverge
        // for any constant.
        return securityRoleId;
    }
}
