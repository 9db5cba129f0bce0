/*
 * Holds the string keys that name server-side named searches and the parameters passed with them,
 * plus three ready-made HAPI FHIR client parameters for building such queries. It extends
 * PlatformTaldaVanConstants, so the constants declared there can be reached through this class
 * name as well, and a field here with the same name would hide the inherited one. The class
 * declares only static final fields and no behaviour.
 */
package com.privivio.cura.services.api.resources;

import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;

/**
 * Names of named searches and their parameters.
 */
public class TaldaVanConstants extends PlatformTaldaVanConstants {

  /**
   * The String constants from here down are ordered by constant name in plain character order, so
   * for example SEARCH_AID_KINDS_FROM_DEPOT sorts before SEARCH_AID_KIND_BY_NAME_FROM_DEPOT
   * because 'S' comes before '_'; new entries should keep that order.
   */
  public static final String CITIZENVISITOVERVIEW_GET_APPOINTMENTS = "citizenVisitOverviewGetAppointments";
  public static final String CURAPLAN_FIND_FREE_TIMESLOTS = "curaplanFindFreeTimeslots";
  public static final String FETCH_GROUP_SESSIONS_BY_ORG_AND_DATE_INTERVAL = "fetchGroupSessionsByOrgAndDateInterval";
  public static final String FETCH_GROUP_SESSIONS_BY_ORG_AND_DATE_INTERVAL_AND_TYPE = "fetchGroupSessionsByOrgAndDateIntervalAndType";
  public static final String FOLLOWUP_GET_FSIII_FUNCTIONING_CONDITIONS_COUNT = "followupGetFSIIIFunctioningConditionsCount";
  public static final String FOLLOWUP_GET_FSIII_HEALTH_CONDITIONS_COUNT = "followupGetFSIIIHealthConditionsCount";
  public static final String FOLLOWUP_GET_FSIII_PREVENTIVE_CONDITIONS_COUNT = "followupGetFSIIIPreventiveConditionsCount";
  public static final String FOLLOWUP_GET_FSIII_TRAINING_CONDITIONS_COUNT = "followupGetFSIIITrainingConditionsCount";
  public static final String FOLLOWUP_GET_FUNCTIONALABILITIES_COUNT = "followupGetFunctionalAbilitiesCount";
  public static final String FOLLOWUP_GET_HEALTHCONDITION_COUNT = "followupGetHealthConditionCount";
  public static final String FOLLOWUP_GET_PROCEDUREREQUEST_COUNT = "followupGetProcedureRequestCount";
  public static final String FOLLOWUP_GET_TRIAGEPLANS_COUNT = "followupGetTriagePlansCount";
  public static final String FUTURE_APPOINTMENTS_BY_TYPE = "futureAppointmentsByType";
  public static final String GET_USE_OF_FORCE_OVERVIEW = "getUseOfForceOverview";
  public static final String HOUSING_GET_MATCHING_RESIDENCE_REQUESTS = "housingGetMatchingResidenceRequests";
  /**
   * Parameter-name values follow no single pattern: PARAM_CITIZEN_IDS is "citizenIds", the three
   * task-ID values end in "Param", and PARAM_KIND_IDS is "kindIdParams", so copy the exact value
   * rather than deriving it from the constant name.
   */
  public static final String PARAM_CITIZEN_IDS = "citizenIds";
  public static final String PARAM_DELIVERY_TASK_IDS = "deliveryTaskIdsParam";
  public static final String PARAM_KIND_IDS = "kindIdParams";
  public static final String PARAM_PICKUP_TASK_IDS = "pickupTaskIdsParam";
  public static final String PARAM_REPAIR_TASK_IDS = "repairTaskIdsParam";
  public static final String SEARCH_AID_DELIVERY_TASK_FROM_DEPOT = "searchAidDeliveryTaskFromDepot";
  /**
   * The value leaves out the "Aid" in the constant name and writes "IDs" with a capital S-less
   * pair, giving "searchDepotByIDsWithVersion", so the value cannot be rebuilt from the name.
   */
  public static final String SEARCH_AID_DEPOT_BY_IDS_WITH_VERSION = "searchDepotByIDsWithVersion";
  public static final String SEARCH_AID_ENTITIES_AT_LOCATION = "searchAidEntitiesAtLocation";
  public static final String SEARCH_AID_ENTITIES_BY_AID_KIND_AT_DEPOT_STATE = "searchAidEntitiesByAidKindAtDepotState";
  public static final String SEARCH_AID_ENTITIES_FROM_DEPOT = "searchAidEntitiesFromDepot";
  public static final String SEARCH_AID_ENTITIES_IN_STOCK_STATUSES_FROM_DEPOT = "searchAidEntitiesInStockStatusesFromDepot";
  public static final String SEARCH_AID_KINDS_FROM_DEPOT = "searchAidKindsFromDepot";
  public static final String SEARCH_AID_KIND_BY_NAME_FROM_DEPOT = "searchAidKindByNameFromDepot";
  public static final String SEARCH_AID_KIND_GROUPS_FROM_DEPOT = "searchAidKindGroupsFromDepot";
  public static final String SEARCH_AID_LOCATIONS_FROM_DEPOT = "searchAidLocationsFromDepot";
  public static final String SEARCH_AID_PURCHASE_REQUESTS_BY_ORDERED_ITEM_FROM_DEPOT = "searchAidPurchaseRequestsByOrderedItemFromDepot";
  public static final String SEARCH_AID_PURCHASE_REQUESTS_FROM_DEPOT = "searchAidPurchaseRequestsFromDepot";
  /**
   * Here too the value departs from the name: it reads
   * "searchAidPurchaseFromDepotByPurchaseForId", without the "Requests" that the constant name
   * carries.
   */
  public static final String SEARCH_AID_PURCHASE_REQUESTS_FROM_DEPOT_BY_PURCHASEFOR_ID = "searchAidPurchaseFromDepotByPurchaseForId";
  public static final String SEARCH_AID_REQUISITIONS_FOR_ORDERED_OR_EXCHANGING_AID_KINDS = "searchRequisitionsForOrderedOrExchangingAidKinds";
  public static final String SEARCH_AID_REQUISITIONS_FOR_ORDERED_OR_EXCHANGING_AID_KINDS_WITHOUT_REQUISITONS_PENDING_NEW_PURCHASE = "searchAidRequsitionsForOrderedItemWithoutRequisitionsPendingNewPurchase";
  public static final String SEARCH_AID_REQUISITION_TASK_FROM_DEPOT = "searchAidRequisitionTaskFromDepot";
  public static final String SEARCH_AID_SERVICE_INSPECTION_REPORT_FROM_DEPOT = "searchAidServiceInspectionReportFromDepot";
  public static final String SEARCH_AID_SUPPLIERS_FROM_DEPOT = "searchAidSuppliersFromDepot";
  public static final String SEARCH_AID_TRACKING_EVENT_FROM_DEPOT = "searchAidTrackingEventFromDepot";
  public static final String SEARCH_AID_WORKSHEET_FROM_DEPOT = "searchAidWorksheetFromDepot";
  public static final String SEARCH_DEPOT_BY_ID = "searchDepotById";
  public static final String SEARCH_EARLY_IDENTIFICATIONS_FROM_CODING = "searchEarlyIdentificationsFromCoding";
  public static final String SEARCH_FMK_REGISTRATION = "searchFmkRegistration";
  /**
   * SEARCH_PARAM_START_DATE and SEARCH_PARAM_END_DATE hold the same names, "startDate" and
   * "endDate", as the typed PARAM_START_DATE and PARAM_END_DATE at the end of the class, so the
   * plain and typed forms refer to the same parameter names.
   */
  public static final String SEARCH_PARAM_DATE_RANGE = "dateRange";
  public static final String SEARCH_PARAM_END_DATE = "endDate";
  public static final String SEARCH_PARAM_GROUP_SESSION_TYPES = "groupSessionTypes";
  public static final String SEARCH_PARAM_ORGANIZATION_ID = "organizationId";
  public static final String SEARCH_PARAM_START_DATE = "startDate";
  public static final String SEARCH_PARENTAL_RIGHTS_HOLDERS_BY_ID = "searchParentalRightsHoldersById";
  public static final String SEARCH_REQUISITIONS_RESERVING_AID_KIND = "searchRequisitionsReservingAidKind";
  public static final String TIME_BLOCKS_DEFINITION_REQUEST = "timeBlockDefinition";
  /**
   * QUERY_PARAM names the FHIR "_query" parameter; as a StringClientParam it lets a HAPI FHIR
   * fluent client search pass one of the named-search keys above as a string value.
   */
  public static final StringClientParam QUERY_PARAM = new StringClientParam("_query");
  /**
   * Typed date counterparts of SEARCH_PARAM_START_DATE and SEARCH_PARAM_END_DATE, for stating date
   * criteria in client searches rather than plain strings.
   */
  public static final DateClientParam PARAM_START_DATE = new DateClientParam("startDate");
  public static final DateClientParam PARAM_END_DATE = new DateClientParam("endDate");

}
