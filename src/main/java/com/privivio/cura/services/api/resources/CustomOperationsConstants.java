/*
 * Collects string constants for custom operation names, operation parameter names, header keys and
 * REST path prefixes, adding them to those inherited from PlatformCustomOperationsConstants so
 * both sets are reached through this one class name. Values that start with $ follow the FHIR form
 * for naming extended operations; the rest are plain names, header keys and paths. Every field is
 * a compile-time constant, so Java copies its value into each class that reads it, and those
 * classes must be recompiled when a value changes. Some constants in different groups share one
 * value; for example, CPR and FMK_PARAM_NAME_CPR are both "cpr".
 */
package com.privivio.cura.services.api.resources;

/**
 * Constants class to hold constant variables e.g. operation strings and other constants.
 */
public class CustomOperationsConstants extends PlatformCustomOperationsConstants {

  /**
   * Private and the only constructor, so no code outside this class can create an instance or
   * subclass it; the class is used only through its static fields.
   */
  private CustomOperationsConstants() {
  }

  public static final String START = "start";
  public static final String END = "end";

  /**
   * The two values differ only by the word Citizen, and String comparison is exact and case
   * sensitive, so a caller must use the right constant rather than a similar-looking literal.
   */
  public static final String SEARCH_AND_CREATE_CITIZEN_BY_CPR = "$searchAndCreateCitizenByCpr";
  public static final String SEARCH_AND_CREATE_BY_CPR = "$searchAndCreateByCpr";
  public static final String TASK_HANDLE_TASK = "$handleTask";
  public static final String TASK_ID = "taskId";
  public static final String CANCELLATION_REASON = "cancellationReason";
  public static final String REPORT = "report";
  /**
   * The fetch and sync values spell datacard in lower case, while UPDATE_PERSONAL_DATA_CARD uses
   * DataCard, so none of these values can be rebuilt from the constant names.
   */
  public static final String FETCH_PERSONAL_DATA_CARD = "$fetchPersonalDatacard";
  public static final String SYNC_PERSONAL_DATA_CARD = "$syncPersonalDatacard";
  public static final String UPDATE_PERSONAL_DATA_CARD = "$updatePersonalDataCard";
  public static final String QUARTER_CODES = "quarterCodes";
  public static final String FETCH_NSP_MASTER_DATA = "$fetchNspMasterData";
  /**
   * These constants are named as header keys, and their values are snake_case, unlike the
   * camelCase parameter values around them.
   */
  public static final String CONSENT_OVERRIDE_HEADER = "has_consent_override";
  public static final String SYSTEM_TO_SYSTEM_HEADER = "system_to_system";

  public static final String AVAILABLE_FROM = "availableFrom";
  public static final String AVAILABLE_TO = "availableTo";
  public static final String REPLACE_IDS = "replaceIds";
  public static final String OPERATION_TYPE = "operationType";
  public static final String UPDATED_RESOURCES = "updatedResources";
  /**
   * This is a plain name with no $ prefix; NEXT_APPOINTMENT_DATE_FOR_PLAN is a separate value,
   * $searchNextAppointmentDateForPlan, so the two cannot be used in place of each other.
   */
  public static final String NEXT_APPOINTMENT_DATE = "nextAppointmentDate";
  public static final String ATTACHMENT_PLACEMENT_TYPES = "attachmentPlacementTypes";
  public static final String CONTENT_TYPES = "contentTypes";
  public static final String INCLUDE_CANCELLED = "includeCancelled";
  public static final String PLANNED_PROCEDURE_REQUEST_ID = "plannedProcedureRequestId";
  public static final String BELONGING_ORGANIZATION = "belongingOrganization";

  /**
   * Kombit attributes.
   */
  public static final String KOMBIT_USER_ROLES = "kombitUserRoles";
  /**
   * The value shortens Administrative to Adm, so the string does not follow the constant name word
   * for word.
   */
  public static final String KOMBIT_ADMINISTRATIVE_ORGANIZATIONS = "kombitAdmOrganizations";
  public static final String KOMBIT_LOGIN_ORGANIZATIONS = "kombitLoginOrganizations";

  /**
   * ATTENDANCE organizationDT operations.
   */
  // Extended patient
  public static final String FILTER_BY_TERMINAL_CITIZEN = "filterByTerminalCitizen";
  public static final String FILTER_BY_NURSING_HOME_CITIZENS = "filterByNursingHomeCitizens";
  public static final String FILTER_BY_HOSPITALISED_CITIZENS = "filterByHospitalisedCitizens";
  public static final String FILTER_BY_TEMPORARY_ADDRESS_CITIZENS = "filterByTemporaryAddressCitizens";
  public static final String FILTER_BY_DECLINED_PREVENTIVE_HOMECARE = "filterByDeclinedPreventiveHomecare";
  /**
   * The value drops the PREVENTIVE_VISITS part of the constant name and is just
   * filterByResponsibleEmployee.
   */
  public static final String FILTER_BY_PREVENTIVE_VISITS_RESPONSIBLE_EMPLOYEE = "filterByResponsibleEmployee";
  public static final String FILTER_BY_SPOUSE_MOVE = "filterBySpouseMove";
  /**
   * These two form a start and end pair; each value is the shared stem
   * filterByPreventiveVisitsActionDate with Start or End appended.
   */
  public static final String FILTER_BY_PREVENTIVE_VISITS_ACTION_DATE_PERIOD_START = "filterByPreventiveVisitsActionDateStart";
  public static final String FILTER_BY_PREVENTIVE_VISITS_ACTION_DATE_PERIOD_END = "filterByPreventiveVisitsActionDateEnd";

  //Patient extension
  public static final String SEARCH_CITIZENS_FOR_PREVENTIVE_HOMECARE = "$searchCitizensForPreventiveHomecare";
  /**
   * The constant name runs PARTOFMUNICIPALITY together, while the value is the camelCase
   * partOfMunicipalityCode.
   */
  public static final String PARTOFMUNICIPALITY_CODE = "partOfMunicipalityCode";
  public static final String FILTER_BY_ACTIVITIES = "filterByActivities";
  public static final String MONTH = "month";
  public static final String YEAR = "year";
  public static final String NEXT_DATE_EXISTS = "nextDateExists";
  public static final String COMMENT = "comment";
  public static final String CITIZEN_ID = "citizenId";
  public static final String CITIZEN_CPR = "citizenCpr";

  /**
   * Administrative organizationDT operations.
   */
  public static final String CITIZENS_WITH_UNBOOKED_ACTIVITIES = "$citizensWithUnbookedActivities";
  /**
   * Each count variant is the value of the operation above it with Count appended; for example,
   * $citizensWithUnbookedActivities becomes $citizensWithUnbookedActivitiesCount.
   */
  public static final String CITIZENS_WITH_UNBOOKED_ACTIVITIES_COUNT = "$citizensWithUnbookedActivitiesCount";
  public static final String CITIZENS_WITH_UNFINISHED_ACTIVITIES = "$citizensWithUnfinishedActivities";
  public static final String CITIZENS_WITH_UNFINISHED_ACTIVITIES_COUNT = "$citizensWithUnfinishedActivitiesCount";
  public static final String TIMESLOT_ID = "timeslotId";
  public static final String APPOINTMENT_ID = "appointmentId";

  /**
   * Appointment operations.
   */
  public static final String APPOINTMENT_CANCEL_CAREHOMETASK = "$appointmentCancelCarehomeTask";
  /**
   * Paired with APPOINTMENT_CANCEL_CAREHOMETASK; the value inserts Un before Cancel.
   */
  public static final String APPOINTMENT_UNCANCEL_CAREHOMETASK = "$appointmentUncancelCarehomeTask";

  /**
   * aidEntity depot resource operations
   */
  public static final String AID_READ_DEPOT_RESOURCE_BY_ID = "$readAidDepotResourceById";
  /**
   * Uses the same stem as AID_READ_DEPOT_RESOURCE_BY_ID, with AndVersion appended.
   */
  public static final String AID_READ_DEPOT_RESOURCE_BY_ID_AND_VERSION = "$readAidDepotResourceByIdAndVersion";
  /**
   * The save and delete values use the plural Resources, although their constant names are
   * singular.
   */
  public static final String AID_SAVE_DEPOT_RESOURCE = "$saveAidDepotResources";
  public static final String AID_DELETE_DEPOT_RESOURCE = "$deleteAidDepotResources";
  public static final String AID_DEPOT_RESOURCE_ID = "aidDepotResourceId";
  public static final String AID_DEPOT_RESOURCE_BUNDLE = "aidDepotResourceBundle";
  /**
   * Unlike the other operation names in this group, this value has no $ prefix.
   */
  public static final String SEARCH_AID_ENTITIES_AT_LOCATION = "searchAidEntitiesAtLocation";

  public static final String OVERRIDE_CONFIG = "overrideConfig";
  public static final String OVERRIDE_OPTION = "overrideOption";
  /**
   * HAS_OVERRIDE_CONSENT is a camelCase name, separate from CONSENT_OVERRIDE_HEADER, whose value
   * is has_consent_override.
   */
  public static final String HAS_OVERRIDE_CONSENT = "hasOverrideConsent";

  /**
   * Administrative organizationDT operations.
   */
  public static final String SPOUSE_DIED_PERIOD_START = "spouseDiedPeriodStart";
  /**
   * The spouse-died and birthday constants are start and end pairs whose values end in Start and
   * End; SPOUSE_MOVED_START_DATE has no matching end constant in this class.
   */
  public static final String SPOUSE_DIED_PERIOD_END = "spouseDiedPeriodEnd";
  public static final String SPOUSE_MOVED_START_DATE = "spouseMovedStartDate";
  public static final String BIRTHDAY_PERIOD_START = "birthdayPeriodStart";
  public static final String BIRTHDAY_PERIOD_END = "birthdayPeriodEnd";
  public static final String BIRTHDAY_MONTHS = "birthdayMonths";
  public static final String NEXT_APPOINTMENT_DATE_FOR_PLAN = "$searchNextAppointmentDateForPlan";

  /**
   * Appointment operations.
   */
  public static final String APPOINTMENT_DELIVER_APPOINTMENT = "$appointmentDeliverAppointment";
  /**
   * Each deliver value has an undeliver counterpart formed by inserting Un; for example,
   * $appointmentDeliverGroupSession pairs with $appointmentUndeliverGroupSession.
   */
  public static final String APPOINTMENT_DELIVER_APPOINTMENT_WITH_DEVIATION = "$appointmentDeliverAppointmentWithDeviation";
  public static final String APPOINTMENT_DELIVER_GROUPSESSION = "$appointmentDeliverGroupSession";
  public static final String APPOINTMENT_UNDELIVER_APPOINTMENT = "$appointmentUndeliverAppointment";
  public static final String APPOINTMENT_UNDELIVER_GROUPSESSION = "$appointmentUndeliverGroupSession";
  public static final String APPOINTMENT_UNREGISTER_DEVIATION_ON_APPOINTMENT = "$appointmentUnregisterDeviationOnAppointment";
  public static final String APPOINTMENT_REGISTER_ATTENDANCE_ON_GROUPSESSION = "$appointmentRegisterAttendanceOnGroupSession";
  public static final String DEVIATION_REASON = "deviationReason";
  public static final String ATTENDANCE_STATUS = "attendanceStatus";
  public static final String PERFORMED_DATE = "performedDate";

  /**
   * Rebooking operation.
   */
  public static final String CURA_PLAN_REBOOK_APPOINTMENT = "$curaPlanRebookAppointment";

  /**
   * UIType extract Destination EntityType field
   */
  public static final String CHECK_RIGHT_TO_ASSIGNMENT = "checkRightToAssignment";
  public static final String CHECK_PRIMARY_TYPE_OF_PLACE = "checkPrimaryTypeOfPlace";

  /**
   * Low level functionalities
   */
  public static final String GENERATE_PDF = "$generatePDF";
  public static final String PDF_INPUT_BUNDLE = "pdfInputBundle";


  /**
   * Housing
   */
  public static final String HOUSING_GET_MATCHING_RESIDENCE_REQUESTS = "$housingGetMatchingResidenceRequests";
  public static final String HOUSING_GET_MATCHING_RESIDENCES = "$housingGethMatchingResidences";
  public static final String HOUSING_GET_EXPANDED_UNIT_LIST = "$housingGetExpandedUnitList";
  /**
   * The reverse variant inserts Reverse after housingGet in the value of
   * HOUSING_GET_EXPANDED_UNIT_LIST.
   */
  public static final String HOUSING_GET_REVERSE_EXPANDED_UNIT_LIST = "$housingGetReverseExpandedUnitList";
  public static final String HOUSING_GET_WAITING_LIST_ITEMS = "$housingGetWaitingListItems";
  public static final String HOUSING_UPDATE_STAY_AND_RELATED_INFORMATION = "$housingUpdateStayAndRelatedInformation";
  public static final String HOUSING_DELETE_STAY = "$housingDeleteStay";
  public static final String HOUSING_REOPEN_STAY = "$housingReopenStay";
  public static final String HOUSING_DELETE_OFFER = "$housingDeleteOffer";
  /**
   * The constant name runs HOUSINGUNITLOCATIONS together, while the value uses camelCase
   * HousingUnitLocations.
   */
  public static final String FETCH_IDS_FOR_ALL_ACTIVE_HOUSINGUNITLOCATIONS = "$fetchIdsForAllActiveHousingUnitLocations";

  /**
   * SMDB entities
   */
  public static final String GET_SMDB_TREATMENT_INITIATION_FOR_REQUEST_SCHEME = "$getSmdbTreatmentInitiationForRequestScheme";
  public static final String GET_SMDB_OFFER_SCHEMES_FOR_TREATMENT_INITIATION_SCHEME = "$getSmdbOfferSchemesForTreatmentInitiationScheme";
  public static final String GET_SMDB_REQUEST_SCHEME_BY_ID = "$getSmdbRequestSchemeById";
  /**
   * The three path values start and end with a slash, so appending an id directly gives a full
   * path; for example, GET_SMDB_REQUEST_SCHEME_BY_ID_PATH + "42" is
   * "/smdb/getRequestSchemeById/42".
   */
  public static final String GET_TREATMENT_INITIATION_FOR_REQUEST_SCHEME_PATH = "/smdb/getTreatmentInitiationForRequestScheme/";
  public static final String GET_OFFER_SCHEMES_FOR_TREATMENT_INITIATION_SCHEME_PATH = "/smdb/getOfferSchemesForTreatmentInitiationScheme/";
  public static final String GET_SMDB_REQUEST_SCHEME_BY_ID_PATH = "/smdb/getRequestSchemeById/";

  /**
   * GPAS
   */
  public static final String HEADER_TREATMENT_INITIATION_SCHEME_ID = "TREATMENT_INITIATION_SCHEME_ID";
  /**
   * These header keys are upper-case snake_case, using the words of the constant names without the
   * HEADER_ prefix.
   */
  public static final String HEADER_REQUEST_SCHEME_ID = "REQUEST_SCHEME_ID";

  /**
   * query parameters
   */
  public static final String HEALTH_CARE_UNIT = "healthcareUnit";
  /**
   * Holds the same value, practitionerId, as SOSI_GW_PARAM_NAME_PRACTITIONER_ID.
   */
  public static final String PRACTITIONER_ID = "practitionerId";

  /* FMK Integration related constants */
  public static final String FMK_REGISTRATION = "$fmk-registration";
  /**
   * Operation values in this group are hyphenated lower case after the $; this one has no fmk-
   * part, unlike the others.
   */
  public static final String FMK_DOSE_DISPENSE_CARD = "$dose-dispense-card";
  public static final String FMK_GET_ORDERED_EFFECTUATIONS = "$fmk-get-ordered-effectuations";
  public static final String FMK_GET_EFFECTUATIONS = "$fmk-get-effectuation";
  public static final String FMK_CREATE_EFFECTUATION = "$fmk-create-effectuation";
  public static final String FMK_DELETE_EFFECTUATION = "$fmk-delete-effectuation";
  public static final String FMK_UPDATE_MEDICATION_REORDERS = "$fmk-update-medication-reorders";
  public static final String FMK_VERSION = "$fmk-version";
  public static final String FMK_CANCEL_PRESCRIPTION = "$fmk-cancel-prescription";
  public static final String FMK_PRESCRIPTION = "$fmk-prescription";

  /* FMK parameter names */
  public static final String FMK_PARAM_NAME_PASSWORD = "password";
  /**
   * The parameter names carry no $ prefix; the password, cpr and renew values here equal
   * SOSI_GW_PARAM_NAME_PASSWORD, CPR and SOSI_GW_PARAM_NAME_RENEW.
   */
  public static final String FMK_PARAM_NAME_COMMAND = "command";
  public static final String FMK_PARAM_NAME_CPR = "cpr";
  public static final String FMK_PARAM_NAME_CONSENT = "consent";
  public static final String FMK_PARAM_NAME_RELATION_ID = "relationIdentifier";
  public static final String FMK_PARAM_NAME_CITIZEN_REFERENCE = "citizenReference";
  public static final String FMK_PARAM_NAME_MEDICATION_CARD_VERSION = "medicationCardVersion";
  public static final String FMK_PARAM_NAME_MEDICATION_ORDER_ID = "medicationOrderId";
  public static final String FMK_PARAM_NAME_PRESCRIPTION_ORDER_BUNDLE = "prescriptionOrderBundle";
  public static final String FMK_PARAM_NAME_WITHDRAWN_DATE = "withdrawnDate";
  public static final String FMK_PARAM_NAME_FROM_DATE = "fromDate";
  public static final String FMK_PARAM_NAME_TO_DATE ="toDate";
  public static final String FMK_PARAM_NAME_PAGINATION_TOKEN ="paginationToken";
  public static final String FMK_PARAM_NAME_CANCEL_IDENTIFIER_LIST ="cancelIdentifierList";
  public static final String FMK_PARAM_NAME_ORGANIZATION_ID = "organizationId";
  public static final String FMK_PARAM_NAME_ON_BEHALF = "onBehalfOfPractitionerId";
  public static final String FMK_PARAM_NAME_RENEW = "renew";
  public static final String FMK_PARAM_NAME_ENCODE_RESOURCES = "encodeResourcesAsPayloadEntries";

  /* SOSI GW related constants */
  public static final String SOSI_GW_LOGIN_WITH_PRACTITIONER_ID = "$sosi-gw-login-with-practitioner-id";
  /**
   * These values repeat the FMK password and renew values and the practitionerId query value, so
   * the string alone does not show which group a parameter came from.
   */
  public static final String SOSI_GW_PARAM_NAME_PASSWORD = "password";
  public static final String SOSI_GW_PARAM_NAME_PRACTITIONER_ID = "practitionerId";
  public static final String SOSI_GW_PARAM_NAME_RENEW = "renew";

  /* specific system constants */
  public static final String SYSTEM = "system";

  /* report triggering parameters */
  public static final String TRIGGER_REPORT = "$triggerReport";
  /**
   * The monthly and yearly variants insert Monthly or Yearly into the $triggerReport value.
   */
  public static final String TRIGGER_MONTHLY_REPORT = "$triggerMonthlyReport";
  public static final String TRIGGER_YEARLY_REPORT = "$triggerYearlyReport";
  public static final String FETCH_EMERGENCY_REPORT_RESOURCES_FOR_CITIZENS = "$fetchEmergencyReportResourcesForCitizens";
  /**
   * The three emergency report values differ only in their last word: Citizens, Practitioners or
   * Organizations.
   */
  public static final String FETCH_EMERGENCY_REPORT_RESOURCES_FOR_PRACTITIONERS = "$fetchEmergencyReportResourcesForPractitioners";
  public static final String FETCH_EMERGENCY_REPORT_RESOURCES_FOR_ORGANIZATIONS = "$fetchEmergencyReportResourcesForOrganizations";

  //CLOSE RESOURCES DATATYPE
  public static final String SEARCH_RESOURCES_CLOSE_CITIZEN_OWN_ORGANIZATION = "$searchResourcesCloseCitizenOwnOrganization";
  /**
   * The search and close values form two pairs, OwnOrganization and AcrossOrganizations, on the
   * same close-citizen wording.
   */
  public static final String SEARCH_RESOURCES_CLOSE_CITIZEN_ACROSS_ORGANIZATIONS = "$searchResourcesCloseCitizenAcrossOrganizations";
  public static final String CLOSE_RESOURCES_CLOSE_CITIZEN_OWN_ORGANIZATION = "$closeResourcesCloseCitizenOwnOrganization";
  public static final String CLOSE_RESOURCES_CLOSE_CITIZEN_ACROSS_ORGANIZATIONS = "$closeResourcesCloseCitizenAcrossOrganizations";

  //DELETEACCESS AND ATTACHMENT
  public static final String DELETE_RECORD_ACCESS_AND_ATTACHMENT = "$deleteRecordAccessAndAttachment";
  /**
   * The value is the generic id; only the constant name ties it to
   * DELETE_RECORD_ACCESS_AND_ATTACHMENT.
   */
  public static final String DELETE_RECORD_ACCESS_PARAM_ID = "id";
  //CITIZEN ATTACHMENT
  public static final String SEARCH_CITIZEN_ATTACHMENTS = "$searchCitizenAttachments";

  /* Appointment datatype rest operations */
  public static final String SEARCH_EXTERNAL_APPOINTMENTS = "$searchExternalAppointments";
  /**
   * Uses the same stem as SEARCH_EXTERNAL_APPOINTMENTS, with WithPractitionerId appended.
   */
  public static final String SEARCH_EXTERNAL_APPOINTMENTS_WITH_PRACTITIONER_ID = "$searchExternalAppointmentsWithPractitionerId";

  public static final String ADD_KOMBIT_USER_ROLES_AND_LOGIN_ORGANIZATIONS_TO_PRACTITIONER = "$addKombitUserRolesAndLoginOrganizationsToPractitioner";

  /* ORGANIZATION search by address patitionCode, countryCode, municipalityCode, locaityCode */
  public static final String SEARCH_ORGANIZATION_BY_ADDRESS = "$searchOrganizationByAddress";
  /**
   * CPR holds the same value as FMK_PARAM_NAME_CPR; NEW_CPR and NEW_NAME put new in front of their
   * base words.
   */
  public static final String CPR = "cpr";
  public static final String NEW_CPR = "newCpr";
  public static final String NEW_NAME = "newName";
  public static final String SUPPLIER_ID = "supplierId";
  /**
   * The value capitalises the O in RollOut, while the constant name keeps ROLLOUT as one word.
   */
  public static final String CALCULATE_ACTIVITY_ROLLOUT_PLANS = "$calculateActivityRollOutPlans";
}
