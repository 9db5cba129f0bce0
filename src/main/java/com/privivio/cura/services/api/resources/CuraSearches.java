/*
 * Collects fixed search criteria and the string names used to build searches with HAPI's generic
 * client. Six criteria are built once at class load from a QueryName constant through the
 * inherited createCriterion. Two others are direct string-parameter matches on the value "true".
 * ParamName and QueryName extend the platform's name holders, so names declared there stay
 * reachable through these nested classes. The class has no instances and is used only through its
 * static members.
 */
package com.privivio.cura.services.api.resources;

import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.StringClientParam;

/**
 * Static criteria to use in searches.
 */
public class CuraSearches extends PlatformSearches {

  /**
   * Private, so no instance can be made and no subclass can be declared outside this class.
   */
  private CuraSearches() {
    // Pure static helper methods
  }
  /**
   * find most relevant data for the CuraPlan.
   */
  public static final ICriterion<StringClientParam> RELEVANT_DATA_FOR_CURAPLAN = createCriterion(QueryName.RELEVANT_DATA_FOR_CURAPLAN);

  /**
   * Uses "cashHoldingEntriesByCitizenId". The account variant below uses
   * "cashHoldingEntriesByAccountId", so the two sent names differ only in their last part.
   */
  public static final ICriterion<StringClientParam> CASH_HOLDING_ENTRIES_BY_CITIZEN = createCriterion(QueryName.SEARCH_CASHHOLDING_ENTRIES_BY_CITIZEN);

  public static final ICriterion<StringClientParam> CASH_HOLDING_ENTRIES_BY_ACCOUNT = createCriterion(QueryName.SEARCH_CASHHOLDING_ENTRIES_BY_ACCOUNT);

  /**
   * Sends "readByIdsIncludeShallowCitizens", a different query name from READ_BY_IDS
   * ("readByIds"). This class builds a criterion only for the former.
   */
  public static final ICriterion<StringClientParam> READ_BY_IDS_FOR_APP = createCriterion(QueryName.READ_BY_IDS_FOR_APP);

  /**
   * Returns a flat list of the result set.
   */
  public static final ICriterion<StringClientParam> RETURN_SHALLOW_LIST = new StringClientParam(ParamName.SHALLOW_LIST).matches().value("true");

  /**
   * Same form as above, but "_withHistory" is a literal with no ParamName constant, so renaming it
   * must be done here.
   */
  public static final ICriterion<StringClientParam> INCLUDE_HISTORIC_RESOURCES = new StringClientParam("_withHistory").matches().value("true");

  /**
   * Uses "searchWithoutHistory" as a named query, unlike INCLUDE_HISTORIC_RESOURCES, which is a
   * parameter match.
   */
  public static final ICriterion<StringClientParam> SEARCH_WITHOUT_HISTORY = createCriterion(QueryName.SEARCH_WITHOUT_HISTORY);

  /**
   * Uses "searchBaselinesByContext" through createCriterion, like the other named-query criteria.
   */
  public static final ICriterion<StringClientParam> SEARCH_BASELINES_BY_CONTEXT = createCriterion(QueryName.SEARCH_BASELINES_BY_CONTEXT);

  /**
   * Query parameter names.
   */
  public static class ParamName extends PlatformSearches.ParamName {
    /**
     * Each value is the exact parameter name sent. Changing a value changes what every caller
     * sends, while renaming a constant leaves the sent name untouched.
     */
    public static final String CASETYPE_NAME = "casetypeName";
    public static final String CASE_STS_ID = "caseStsId";
    public static final String CITIZEN = "citizen";
    /**
     * "_codes" and "_shallowList" start with an underscore, unlike the other names here, so match
     * them with it.
     */
    public static final String CODES = "_codes";
    public static final String DATE = "date";
    public static final String LATEST_ONLY = "latestOnly";
    public static final String NO_CONATCTS = "noContacts";
    public static final String OBSERVATION_ID = "observationId";
    public static final String PROFILES = "profiles";
    /**
     * Read by RETURN_SHALLOW_LIST; no other ParamName constant is used within this file.
     */
    public static final String SHALLOW_LIST = "_shallowList";
    public static final String TAG_CPR_REGISTRY_ENTRIES = "tagCprRegistryEntries";
  }

  /**
   * Names of the named queries.
   */
  public static class QueryName extends PlatformSearches.QueryName {
    /**
     * Each value is the query name sent as is. Six of them feed the criteria at the top of the
     * class; the rest are not used within this file, so look them up by their string value.
     */
    public static final String CASEINFIX_FOR_RECORDACCESS = "caseInfixForRecordAccess";
    public static final String CASEOVERVIEW_ORGANIZATION_CASES = "caseoverviewOrganizationCases";
    /**
     * The sent value ends in "Requests", not in wording taken from the constant name.
     */
    public static final String CASEOVERVIEW_ORGANIZATION_NOCASES = "caseoverviewOrganizationRequests";
    public static final String CASEOVERVIEW_PRACTITIONER_CASES = "caseoverviewPractitionerCases";
    public static final String CITIZENVISITOVERVIEW_GET_APPOINTMENTS = "citizenVisitOverviewGetAppointments";
    public static final String COUNT_ADMITTED_CITIZENS_BY_CONTACTS_AND_CARE_PROVIDERS = "countAdmittedCitizensByContactsAndCareProviders";
    public static final String COUNT_CITIZENS_WITH_FUNCTIONAL_ABILITIES_WITH_FOLLOWUP_AND_FOLLOWUP_ON_AREA = "countCitizensWithFunctionalAbilitiesWithFollowupAndFollowupOnArea";
    public static final String COUNT_DISCHARGED_CITIZENS_BY_CONTACTS_AND_CARE_PROVIDERS = "countDischargedCitizensByContactsAndCareProviders";
    public static final String COUNT_PATHWAYS_WITH_NO_ORDERED_APPOINTMENTS = "countPathwaysWithNoOrderedAppointments";
    public static final String COUNT_REQUEST_ORDERS_FOR_ORDER_OVERVIEW = "countRequestOrdersForOrderOverview";
    public static final String FETCH_CITIZEN_RECORD_ACCESS_FULL_DATA = "fetchCitizenRecordAccessFullData";
    public static final String FETCH_CITIZEN_RECORD_ACCESS_DAILY_DATA = "fetchCitizenRecordAccessDailyData";
    public static final String FETCH_CITIZEN_RECORD_ACCESS_GENERAL_DATA = "fetchCitizenRecordAccessGeneralData";
    public static final String FETCH_CITIZEN_RECORD_ACCESS_SELECTABLE_TYPES = "fetchCitizenRecordAccessSelectableTypes";
    public static final String FETCH_EXTERNAL_CARE_PLAN = "fetchExternalCarePlan";
    public static final String FETCH_EXTERNAL_QUESTIONNAIRE = "fetchExternalQuestionnaire";
    public static final String FETCH_EXTERNAL_CARE_PLAN_METADATA = "fetchExternalCarePlanMetadata";
    public static final String FETCH_EXTERNAL_QUESTIONNAIRE_METADATA = "fetchExternalQuestionnaireMetadata";
    public static final String FETCH_FOLLOWUP_TASKS_CARD_DATA = "fetchFollowupTasksCardData";
    public static final String FETCH_GROUP_SESSIONS_BY_ORG_AND_DATE_INTERVAL = "fetchGroupSessionsByOrgAndDateInterval";
    public static final String FETCH_GROUP_SESSIONS_BY_ORG_AND_DATE_INTERVAL_AND_TYPE = "fetchGroupSessionsByOrgAndDateIntervalAndType";
    public static final String FETCH_KMD_NEXUS_AIDS = "fetchKmdNexusAids";
    /**
     * The value is plural, "Requests", though the constant name is singular.
     */
    public static final String FETCH_IDS_FOR_ALL_ACTIVE_GRANTED_PROCEDURE_REQUEST = "fetchIdsForAllActiveGrantedProcedureRequests";
    public static final String FETCH_IDS_FOR_ALL_ACTIVE_CASES = "fetchIdsForAllActiveCases";
    public static final String FETCH_IDS_FOR_ALL_CASES = "fetchIdsForAllCases";
    public static final String FETCH_ORGANIZATION_HIERARCHIES = "fetchOrganizationHierarchies";
    /**
     * Sends "fetchRequestOrderListForGrantedActivities", which adds "List" to the constant's
     * wording.
     */
    public static final String FETCH_REQUEST_ORDER_FOR_GRANTED_ACTIVITIES = "fetchRequestOrderListForGrantedActivities";
    public static final String FIND_COMMUNICATION_TASKS_FOR_PERIOD = "findCommunicationTasksForPeriod";
    public static final String GET_ACTIVITY_WAITING_LIST = "getActivityWaitingList";
    public static final String GET_BOOKINGS = "getBookings";
    public static final String GET_CASE_BY_CASE_STS_ID = "getCaseByCaseStsId";
    public static final String GET_COMMUNICATIONS_BY_PROFILES = "getCommunicationsByProfiles";
    public static final String GET_EMPTY_AND_ACTIVE_PATHWAYS = "getEmptyAndActivePathways";
    public static final String GET_GROUP_SESSION_SCHEDULE = "getGroupSessionSchedule";
    public static final String GET_NEXT_APPOINTMENT = "getNextAppointment";
    public static final String GET_OBSERVATIONS_CHAIN = "getObservationsChain";
    public static final String GET_PATHWAYS_FOR_RELEVANT_ORGANIZATIONS = "getPathwaysForRelevantOrganizations";
    public static final String GET_USE_OF_FORCE_OVERVIEW = "getUseOfForceOverview";
    /**
     * The sent name has a "Cura" prefix that the constant name lacks.
     */
    public static final String GET_SIMPLE_TASK_OVERVIEW = "getCuraSimpleTaskOverview";
    /**
     * Sends the singular "offerPortalOrganizationProvider", though the constant name says
     * ORGANIZATIONS.
     */
    public static final String OFFER_PORTAL_ORGANIZATIONS_PROVIDER = "offerPortalOrganizationProvider";
    public static final String ORGANIZATIONS_ABOVE = "organizationsAbove";
    public static final String READ_BY_IDS = "readByIds";
    /**
     * Read by the READ_BY_IDS_FOR_APP criterion above.
     */
    public static final String READ_BY_IDS_FOR_APP = "readByIdsIncludeShallowCitizens";
    /**
     * Read by RELEVANT_DATA_FOR_CURAPLAN above. The value starts with "fetchDataFor" rather than
     * following the constant name.
     */
    public static final String RELEVANT_DATA_FOR_CURAPLAN = "fetchDataForCuraPlan";
    public static final String SEARCH_ACTIVE_EXTERNAL_ORGANIZATION = "searchActiveExternalOrganization";
    public static final String SEARCH_ADMITTED_CITIZENS_BY_CONTACTS_AND_CARE_PROVIDERS = "searchAdmittedCitizensByContactsAndCareProviders";
    public static final String SEARCH_AID_DELIVERY_TASK_FROM_DEPOT = "searchAidDeliveryTaskFromDepot";
    public static final String SEARCH_AID_ENTITIES_FROM_DEPOT = "searchAidEntitiesFromDepot";
    public static final String SEARCH_AID_ENTITIES_FROM_DEPOT_FOR_HANDOVER = "searchAidEntitiesFromDepotForHandover";
    public static final String SEARCH_AID_ENTITIES_IN_STOCK_STATUSES_FROM_DEPOT = "searchAidEntitiesInStockStatusesFromDepot";
    public static final String SEARCH_AID_KINDS_BY_ID = "searchAidKindsById";
    public static final String SEARCH_AID_KINDS_FROM_DEPOT = "searchAidKindsFromDepot";
    public static final String SEARCH_AID_KIND_BY_NAME_FROM_DEPOT = "searchAidKindByNameFromDepot";
    public static final String SEARCH_AID_KIND_BY_NAME = "searchAidKindByName";
    public static final String SEARCH_AID_KIND_GROUPS_FROM_DEPOT = "searchAidKindGroupsFromDepot";
    public static final String SEARCH_AID_PICKUP_TASK_FROM_DEPOT = "searchAidPickupTaskFromDepot";
    public static final String SEARCH_AID_REPAIR_TASK_FROM_DEPOT = "searchAidRepairTaskFromDepot";
    public static final String SEARCH_AID_REQUISITION_TASK_FROM_DEPOT = "searchAidRequisitionTaskFromDepot";
    public static final String SEARCH_AID_TRACKING_EVENT_FROM_DEPOT = "searchAidTrackingEventFromDepot";
    public static final String SEARCH_AID_SUPPLIERS_FROM_DEPOT = "searchAidSuppliersFromDepot";
    public static final String SEARCH_ANCESTORS_FOR_EXTERNAL_ORGANIZATIONS = "searchAncestorsForExternalOrganization";
    /**
     * Read by the SEARCH_BASELINES_BY_CONTEXT criterion above.
     */
    public static final String SEARCH_BASELINES_BY_CONTEXT = "searchBaselinesByContext";
    public static final String SEARCH_BUSY_SLOTS = "searchBusySlots";
    /**
     * Both cash-holding values drop the SEARCH_ prefix and end in "Id", and both feed the
     * cash-holding criteria above.
     */
    public static final String SEARCH_CASHHOLDING_ENTRIES_BY_ACCOUNT = "cashHoldingEntriesByAccountId";
    public static final String SEARCH_CASHHOLDING_ENTRIES_BY_CITIZEN = "cashHoldingEntriesByCitizenId";
    /**
     * This value and the next also omit the "search" prefix, although the constant names carry it.
     */
    public static final String SEARCH_CITIZENS_BY_CONTACTS_AND_CARE_PROVIDERS = "citizensByContactsAndCareProviders";
    public static final String SEARCH_CITIZENS_WITHOUT_CONTACTS_BY_CARE_PROVIDERS = "citizensWithoutContactsByCareProviders";
    public static final String SEARCH_CORRESPONDENCE_TASKS_BY_ORGANIZATION_AND_PRACTITIONER = "searchCorrespondenceTasksByOrganizationAndPractitioner";
    public static final String SEARCH_CURRENT_ORGANISATION_APPOINTMENTS = "searchCurrentOrganisationAppointments";
    public static final String SEARCH_CUSTOM_OPERATIONS = "searchCustomOperations";
    public static final String SEARCH_DISCHARGED_CITIZENS_BY_CONTACTS_AND_CARE_PROVIDERS = "searchDischargedCitizensByContactsAndCareProviders";
    public static final String SEARCH_EFFECTUATIONS_FROM_MEDICATION_STOCK = "searchEffectuationsFromMedicationStock";
    /**
     * The value writes "DB" and "CPR" in capitals, so match it with that exact case.
     */
    public static final String SEARCH_FHIR_DB_AND_CPR_REGISTRY_CITIZENS_WITH_GIVEN_INFORMATION = "searchFhirDBAndCPRRegistryCitizensWithGivenInformation";
    public static final String SEARCH_IMPORTANT_INFORMATION_OBSERVATIONS_FOR_AID = "searchImportantInformationObservationsForAid";
    public static final String SEARCH_LATEST_SIMPLE_TEXT_MODIFICATION_REQUESTS_BY_APPOINTMENTS = "searchLatestSimpleTextModificationRequestsByAppointments";
    /**
     * The value spells "Catalogue", as does the single-drug variant, while
     * SEARCH_MEDICATION_CATALOG sends "Catalog".
     */
    public static final String SEARCH_MEDICATIONS_CATALOG_BY_DRUG_IDS = "searchMedicationsCatalogueByDrugIds";
    public static final String SEARCH_MEDICATION_CATALOG = "searchMedicationCatalog";
    public static final String SEARCH_MEDICATION_CATALOGUE_PACKAGE = "searchMedicationCataloguePackage";
    public static final String SEARCH_MEDICATION_CATALOG_BY_DRUG_ID = "searchMedicationCatalogueByDrugId";
    public static final String SEARCH_NAMED_SEARCHES = "searchNamedSearches";
    public static final String SEARCH_NEW_OR_UPDATED_OBSERVATIONS = "searchNewOrUpdatedObservations";
    /**
     * The value ends in the plural "Definitions", while the constant name is singular.
     */
    public static final String SEARCH_NEWEST_OBSERVATION_FOR_DEFINITION = "searchNewestObservationForDefinitions";
    public static final String SEARCH_OBSERVATIONS_FOR_PRACTITIONER = "searchObservationsForPractitioner";
    public static final String SEARCH_OWN_CITIZENS_WITH_NON_DELETED_CARE_PROVIDERS = "searchOwnCitizensWithNonDeletedCareProviders";
    public static final String SEARCH_PRACTITIONERS_WITH_TIMESLOTS = "searchPractitionersWithTimeSlots";
    public static final String SEARCH_REQUEST_ORDERS_FOR_ORDER_OVERVIEW = "searchRequestOrdersForOrderOverview";
    public static final String SEARCH_REQUISITIONS_RESERVING_AID_KIND = "searchRequisitionsReservingAidKind";
    /**
     * Read by the SEARCH_WITHOUT_HISTORY criterion above.
     */
    public static final String SEARCH_WITHOUT_HISTORY = "searchWithoutHistory";
    /**
     * The value is "templatesByOrganizationHierarchy", without the SEARCH wording of the constant
     * name.
     */
    public static final String TEMPLATES_BY_ORGANIZATION_HIERARCHY_SEARCH = "templatesByOrganizationHierarchy";

  }
}
