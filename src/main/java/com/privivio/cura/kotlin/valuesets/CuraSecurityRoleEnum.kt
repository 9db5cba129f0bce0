/*
 * Lists the security roles as an enum in which each constant carries a string code and is exposed
 * through the EnumCode interface with one shared system URI. Callers turn a stored or received
 * code back into a constant with the companion get, which checks every constant for an exact,
 * case-sensitive match on code. Constant names and codes do not follow one pattern, so anything
 * that stores or compares roles must use code, not name(). Codes must also stay unique for get to
 * keep working.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

/**
 * code is the string that represents a role outside Kotlin, and it is the only key get matches
 * against.
 */
enum class CuraSecurityRoleEnum(
    override val code: String,
) : EnumCode {
    /**
     * Most codes end in Role, but not all of them. ACTIVITY_MANAGER_ROLE below uses
     * ActivityManager, so a code cannot be built from the constant name by a rule.
     */
    READER_ROLE("ReaderRole"),
    WRITER_ROLE("WriterRole"),
    DELETER_ROLE("DeleterRole"),
    /**
     * The constant name says ADMINISTRATOR but its code says Administration.
     * get("MedicationAdministratorRole") finds no entry and throws, and only
     * get("MedicationAdministrationRole") returns this constant.
     */
    MEDICATION_ADMINISTRATOR_ROLE("MedicationAdministrationRole"),
    GENERAL_MEDICATION_ROLE("GeneralMedicationRole"),
    PRINT_MEDICATION_REPORT_ROLE("PrintMedicationReportRole"),
    /**
     * The code leaves out the Role suffix that the constant name has.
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
    /**
     * The code is LetterTemplateManager, not LetterManager, so it contains a word that the
     * constant name does not.
     */
    LETTER_MANAGER_ROLE("LetterTemplateManager"),
    USE_OF_FORCE_USER_ROLE("UseOfForceUserRole"),
    USE_OF_FORCE_MANAGER_ROLE("UseOfForceManagerRole"),
    USE_OF_FORCE_SEARCH_ACROSS_ORGANIZATIONS_ROLE("UseOfForceSearchAcrossOrganizationsRole"),
    NAB_REPORTER_ROLE("NabReporterRole"),
    CONCERN_REPORTER_ROLE("ConcernReporterRole"),
    DRUG_ABUSE_REPORTER_ROLE("DrugAbuseReporterRole"),
    OBSERVATION_MANAGER_ROLE("ObservationManager"),
    /**
     * The code is the short FilterManager; the ORGANIZATIONAL prefix exists only in the Kotlin
     * name.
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
    /**
     * The code NemSmsTemplateManager differs in spelling and wording from the constant name
     * NEMSMS_MANAGER_ROLE.
     */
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
    EXTERNAL_APPOINTMENTS_ACCESS_ROLE("ExternalAppointmentsAccessRole"),
    ALCOHOL_ABUSE_INFORMATION_ROLE("AlcoholAbuseInformationRole"),
    ALL_ACCESS_INFORMATION_ROLE("AllAccessInformationRole"),
    CARE_INFORMATION_ROLE("CareInformationRole"),
    /**
     * Unlike the constant name, the code includes Information, which matches the other
     * InformationRole codes around it.
     */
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
    /**
     * This code and the one for SUB_GOAL_EDITOR carry an Initiative prefix that the constant names
     * leave out. ORDER_EDITOR below likewise maps to RequestOrderEditor.
     */
    PURPOSE_AND_GOALS_EDITOR("InitiativePurposeAndGoalsEditor"),
    SUB_GOAL_EDITOR("InitiativeSubGoalEditor"),
    ACTIVITY_RATES_MANAGER("ActivityRatesManager"),
    CASH_HOLDING_MANAGER("CashHoldingManager"),
    ORDER_EDITOR("RequestOrderEditor"),
    CLOSE_CITIZEN_OWN_ORGANIZATION_ROLE("CloseCitizenOwnOrganizationRole"),
    CLOSE_CITIZEN_ACROSS_ORGANIZATIONS_ROLE("CloseCitizenAcrossOrganizationsRole"),
    CURA_CITIZEN_APP_MANAGER_ROLE("CuraCitizenAppManagerRole"),
    CURA_DIALOG_CITIZEN_SPECIFIC_CONFIGURATION_MANAGER("CuraDialogCitizenSpecificConfigurationManager"),
    LOCAL_AREA_EVENTS_MANAGER_ROLE("LocalAreaEventsManagerRole"),
    /**
     * The code is TriggerDstReport, which has neither Reporting nor Role.
     */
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
    RISK_BEHAVIOUR_ASSESSMENT_EDITOR("RiskBehaviourAssessmentEditor"),
    LOCATION_MANAGER_ROLE("LocationManager"),
    ORGANIZATION_MANAGER_ROLE("OrganizationManager"),
    PRACTITIONER_MANAGER_ROLE("PractitionerManager"),
    SYSTEM_SETTING_MANAGER_ROLE("SystemSettingManager"),
    INTERNAL_SYSTEM_SETTING_MANAGER_ROLE("InternalSystemSettingManager"),
    EXTERNAL_SERVICE_ACCOUNT_MANAGER_ROLE("ExternalServiceAccountManager"),
    INTERNAL_SERVICE_ACCOUNT_MANAGER_ROLE("InternalServiceAccountManager"),
    VALUESET_MANAGER_ROLE("ValuesetManager"),
    CONCEPTMAP_MANAGER_ROLE("ConceptMapManager"),
    FEATURE_CONFIGURATION_MANAGER_ROLE("FeatureConfigurationManager"),
    SUBSCRIPTION_NOTIFICATION_PROCESSOR_ROLE("SubscriptionNotificationProcessor"),
    PLATFORM_AUTOTEST_ROLE("PlatformAutoTestRole"),
    DELETE_CITIZEN_ROLE("DeleteCitizenRole"),
    CUSTOMER_CONFIGURATION_EXPORTER("CustomerConfigurationExporter"),
    CLIENT_LOG_EXPORTER("ClientLogExporter"),
    CUSTOMER_CONFIGURATION_IMPORTER_ROLE("CustomerConfigurationImporter"),
    SYSTEM_INSTALLER_AND_UPGRADER("SystemInstallerAndUpgrader"),
    DATA_MIGRATION_RUNNER("DataMigrationRunner"),
    RESOURCE_HISTORY_REMOVER("ResourceHistoryRemover"),
    PLATFORM_CITIZEN_ROLE("PlatformCitizenRole"),
    DELETE_KEYCLOAK_USER_ROLE("DeleteKeycloakUserRole"),
    AUDIT_LOG_READER_ROLE("AuditLogReader"),
    API_HELP_READER("ApiHelpReader"),
    /**
     * The semicolon closes the constant list so the property overrides and the companion can
     * follow. A new role goes above this line and needs a code that no other entry uses.
     */
    ;

    /**
     * Every role returns the same text N/A for id and url, while the other enums shown here return
     * a slug and a /vs/ URL.
     */
    override val id: String
        get() = "N/A"
    /**
     * This value is the same for all roles; only code varies between constants.
     */
    override val system: String
        get() = "http://curafhir.dk/cs/security-roles"
    override val url: String
        get() = "N/A"

    companion object {
        /**
         * Returns null for a null code. Otherwise it walks entries and returns the one constant
         * whose code equals the argument exactly. entries.single throws NoSuchElementException
         * when nothing matches, so get("readerrole") fails because the comparison is
         * case-sensitive. It throws IllegalArgumentException if two constants share a code. This
         * get is not an operator, so callers use CuraSecurityRoleEnum.get(...) rather than
         * brackets.
         */
        fun get(code: String?): CuraSecurityRoleEnum? =
            if (code == null) { null } else { entries.single { it.code == code } }
    }
}
