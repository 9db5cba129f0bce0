/*
 * Lists the configuration keys the client reads and writes, each constant holding the exact string
 * under which its value is stored. The setting service passes that string to the local
 * configuration store for lookups and writes. getBySettingName maps a stored string back to its
 * constant by scanning the constants in declaration order.
 */
package com.privivio.cura.client.core.service.setting;

@SuppressWarnings("HideUtilityClassConstructor")
public enum SettingItem {

  /**
   * The settingName strings are matched exactly and case-sensitively, so prefixes such as
   * "Activities/" are part of the key itself. Renaming a constant does no harm, but changing its
   * string points it at different stored entries.
   */
  ACTIVITIES_AAS("Activities/assistive-aids-services"),

  ACTIVITIES_FSIII_FS("Activities/fsiii-functioning-services"),

  ACTIVITIES_FSIII_HS("Activities/fsiii-health-services"),

  ACTIVITIES_GROUP_SESSION("Activities/group-session-services"),

  ACTIVITIES_OTHER("Activities/other-services"),

  ACTIVITIES_SOCIAL("Activities/social-activities"),

  ACTIVITIES_CHILDREN_AND_YOUTH("Activities/children-and-youth-activities"),

  ACTIVITIES_FSIII_PS("Activities/fsiii-preventive-activities"),

  ACTIVITIES_FSIII_TS("Activities/fsiii-training-activities"),

  ACTIVITIES_PS("Activities/pathway-services"),

  ACTIVITY_DELIVERY_TYPE("ActivityDeliveryType"),

  ACTIVITY_FOLLOWUP_TYPE("ActivityFollowupType"),

  ACUTE_VISIT_TEMPLATE("AcuteVisitTemplate"),

  AID_ENTITY_LABEL_CONFIGURATION("AidEntityLabelConfiguration"),

  AID_SEARCH_CONFIGURATION("AidSearchConfiguration"),

  AID_MODULE_CONFIGURATION("AidModuleConfiguration"),

  /**
   * Keys use mixed styles: some are camel case, some repeat the constant name in upper case, as
   * here, and some are lower case. Each must stay exactly as it is stored.
   */
  CARE_HOME_PLAN_ROLL_OUT_LIMIT("CARE_HOME_PLAN_ROLL_OUT_LIMIT"),

  CASE_MANAGEMENT_CONFIGURATION("CaseManagementConfiguration"),

  CASE_TYPE_RESPONSE_TIME("CaseType/response-time"),

  CURA_CITIZEN_APP_CONFIGURATION("CuraCitizenApp/settings"),

  CURA_CITIZEN_APP_CITIZEN_CONFIGURATION("CuraCitizenApp/citizenSettings"),

  CURA_CITIZEN_APP_LOCAL_AREA_EVENTS("CuraCitizenApp/localAreaEvents"),

  DELIVERY_CONFIGURATION("DeliveryConfiguration"),

  DEPOT_MUNICIPALITY("DepotMunicipalityConfiguration"),

  EARLYIDENTIFICATION_TASK_RULES("earlyIdentification/EarlyIdentificationTaskRules"),

  MEDCOM("testdata/MedcomConfiguration"),

  AXON_2_APPLICATION_CONFIGURATION("Axon2ApplicationConfiguration"),

  NAB_ORGANIZATIONS_CONFIGURATION("NabOrganizationsConfiguration"),

  ERROR_CONFIGURATION("ErrorConfiguration"),

  EARLYIDENTIFICATION_REDIRECTION_MAPPINGS("earlyIdentification/EarlyIdentificationRedirectionMappings"),

  ENVIRONMENT_ID("environmentId"),

  EXTENDED_CITIZEN_SEARCH_DIALOG_MUNICIPALITY_CONFIGURATION("EXTENDED_CITIZEN_SEARCH_DIALOG_MUNICIPALITY_CONFIGURATION"),

  EXTRA_VISIT_TEMPLATE("ExtraVisitTemplate"),

  FEATURE_CONFIGURATION("FeatureConfiguration"),

  FMK_WORK_ON_BEHALF_OF_USER_SETTING("FMK/work-on-behalf-of"),

  FMK_ONLINE_CONFIGURATION("fmkOnline/fmkOnlineConfiguration"),

  DEADLINES_CONFIGURATION("deadlines/deadlinesConfiguration"),

  DEADLINES_TEMPLATES_CONFIGURATION("deadlines/deadlineTemplatesConfiguration"),

  LAST_CITIZENS_IN_CONTEXT("last-citizens-in-context"),

  FSK_URL("fskUrl"),

  FOLLOWUP_IMMEDIATE_FUTURE_DAYS_RANGE("FOLLOWUP_IMMIDIATE_FUTURE_DAYS_RANGE"),

  FOLLOWUP_MESSAGES("FollowupMessages"),

  FOLLOWUP_NEAR_FUTURE_DAYS_RANGE("FOLLOWUP_NEAR_FUTURE_DAYS_RANGE"),

  GRAPH_CONFIGURATION("dynamicObservation/graphConfiguration"),

  HEAVY_AIDS_CONFIGURATION("HeavyAidsConfiguration"),

  HELP_CONFIGURATION("HelpConfiguration"),

  HOUSING_CASE_TYPE("HousingCaseType"),

  CHILDREN_AND_YOUTH_CASE_TYPE("ChildrenAndYouthCaseType"),

  ALCOHOL_ABUSE_CASE_TYPE("AlcoholAbuseCaseType"),

  DRUG_ABUSE_CASE_TYPE("DrugAbuseCaseType"),

  INLINE_OBSERVATION_CONFIGURATION("InlineObservationsConfiguration"),

  INLINE_REPORTING_TRIAGE_OVERVIEW("inlineReporting/TriageOverview"),

  LETTER_CONFIGURATION("LetterConfiguration"),

  OMNIDOCS_CONFIGURATION("OmnidocsConfiguration"),

  LINK_CONFIGURATION("ExternalLinks"),

  LOCAL_AREA_CONFIGURATION("LocalAreaConfiguration"),

  NAB_QUESTIONNAIRE_TEMPLATE("NabQuestionnaireTemplate"),

  NEMSMS_TEMPLATES("nemsms/NemSMSTemplates"),

  PRIVATE_APPOINTMENT_CONFIGURATION("PrivateAppointmentConfiguration"),

  RECENTLY_USED_CATALOGUES("RecentlyUsedCatalogues"),

  RECENTLY_USED_OBSERVATION_TYPES("RecentlyUsedObservationTypes"),

  RECENTLY_USED_CASE_TYPES("RecentlyUsedCaseTypes"),

  REFERREDFROM_CONFIGURATION("ReferredFromConfiguration"),

  REQUEST_DECISION_CONFIGURATION("RequestDecisionCaseType"),
  
  RESERVATION_SLOT_DEFINITION("ReservationSlotDefinition"),

  SINGLE_VISIT_CONFIGURATION("SingleVisitType"),

  STRUCTURE_DEFINITION_TO_INFORMATION_LABELS("StructureDefinitionToInformationLabels"),

  STATUS_NOTE_SCHEMA("StatusSystemSetting"),

  USERROLES_ENABLED_ON_OBSERVATIONS("userRole/isEnabledOnObservations"),
  
  AUDIT_LOG_REPORT_CONFIGURATION("AuditLogReportConfiguration"),

  HOME_CARE_OBSERVATION_CONFIGURATION("HomeCareObservationConfiguration"),

  CLIENT_PERFORMANCE_LOG_THRESSHOLD("ClientPerformanceLogThresshold"),

  APP_MEASURE_UI_THREAD_BLOCKED("AppMeasureUiThreadBlocked"),

  APP_MEASURE_GARBACE_COLLECT("AppMeasureGarbageCollect"),

  APP_FETCH_DATA_BATCH_SIZE("AppFetchDataBatchSize"),
  
  APP_FETCH_VALUESET_BATCH_SIZE("AppFetchValuesetBatchSize"),

  LAST_VISITED_CITIZENS("LastVisitedCitizens"),

  WEB_CLIENT_SESSION_TIMEOUT("WEB_CLIENT_SESSION_TIMEOUT"),

  FILE_UPLOAD_CONFIGURATIONS("FileUploadConfigurations"),

  ORGANIZATIONS_CONFIGURATION("OrganizationsConfiguration"),

  VIDEO_AUDIO_ATTACHMENT_CONFIGURATIONS("VideoAudioAttachmentConfigurations"),

  VKA_CONFIGURATION("VKAConfiguration"),

  IS_PULL_SYNCHRONIZATIONS_ENABLED("resourcesynchronization/featureFlag"),

  PULL_NOTIFICATIONS_SETTINGS("resourcesynchronization/resourcesynchronizationProduct"),
  
  DEPOT_DELIVERY_CONFIGURATION("DepotDeliveryConfiguration"),

  SERVICE_REPORT_CONFIGURATION("ServiceReportConfiguration"),

  FUNCTIONAL_PROFILES_WHITELIST("FunctionalProfilesWhitelist"),

  LINK_TO_HEALTH_RECORD("LinkToHealthRecordConfiguration"),

  MUNICIPALITY_INFORMATION("MunicipalityInformation"),

  ORGANIZATIONAL_SHIELDING_ENABLED("enableOrganizationalShielding"),

  /**
   * The semicolon ends the constant list, so new constants go before it, separated by commas. Give
   * each one a key string that no other constant uses, because getBySettingName returns the first
   * match in declaration order.
   */
  CURA_SOCIAL_IMPROVEMENTS_ENABLED("enableCuraSocialImprovements");
  
  /**
   * This is the key string handed to the configuration store. It is fixed for each constant.
   */
  private final String settingName;

  /**
   * Enum constructors are implicitly private, so only the constants declared above can create
   * instances.
   */
  SettingItem(String code) {
    this.settingName = code;
  }

  /**
   * Returns the key unchanged. SettingServiceOffline uses it as the lookup and write key for every
   * operation.
   */
  public String getSettingName() {
    return settingName;
  }

  /**
   * Does a linear scan over values(), which builds a fresh array on each call, comparing with
   * String.equals. For example, "FeatureConfiguration" returns FEATURE_CONFIGURATION, while
   * "featureconfiguration" or null returns null, because the match is case-sensitive and
   * equals(null) is false. Callers must handle a null result.
   */
  public static SettingItem getBySettingName(String settingName) {
    for (SettingItem setting : SettingItem.values()) {
      if (setting.getSettingName().equals(settingName)) {
        return setting;
      }
    }
    // not found
    return null;
  }
}
