/*
 * Holds the wire names of parameters and custom operations for the platform services as public
 * static final String constants, with no behaviour of their own. Parameter names come first, then
 * operation names grouped for notification replay, archiving and reading, followed by a flat list
 * of other operations. Each value is a compile-time constant, so Java copies it into every class
 * that uses it, and a changed value reaches a caller only once that caller is recompiled. The
 * exact spelling of each value is what appears as the parameter or operation name.
 */
package com.privivio.cura.services.api.resources;

/**
 * Parameters for use in custom operations for the Cura Platform services
 * <p/>
 */
public class PlatformCustomOperationsConstants {

    //Parameter names
    public static final String INCLUDE = "_include";
    /**
     * From here on the parameter names are bare words without a leading underscore, unlike
     * _include above, and are matched by their exact spelling.
     */
    public static final String UPDATED_AFTER = "updatedAfter";
    public static final String MUNICIPALITY_CODE = "municipalityCode";
    public static final String POST_CODE = "postCode";
    public static final String HOUSE_NUMBER_FROM = "houseNumberFrom";
    public static final String HOUSE_NUMBER_TO = "houseNumberTo";
    public static final String QUERY_STRING = "queryString";
    /**
     * The constant name is shortened, but the parameter itself is spelled out in full as
     * lastSynchronizationDate.
     */
    public static final String LAST_SYNCH_DATE = "lastSynchronizationDate";
    public static final String IDS = "ids";
    public static final String INTERNAL_PRACTITIONER_PASSWORD = "internalPractitionerPassword";
    public static final String KEYCLOAK_USERNAME = "keycloakUsername";
    public static final String INTERNAL_PRACTITIONER_RESOURCE = "internalPractitionerResource";
    public static final String ACTIVITY_TYPES = "activityTypes";
    public static final String OBSERVATION_TYPES = "observationTypes";
    public static final String BASELINE_DATE = "baselineDate";
    public static final String START_DATE = "startDate";
    public static final String END_DATE = "endDate";
    /**
     * Although the constant is named for expansion, the parameter is sent under the plain name
     * date.
     */
    public static final String EXPANSION_DATE = "date";
    public static final String ORGANIZATION = "organization";
    public static final String ORGANIZATION_ID ="organizationId";
    public static final String PRACTITIONER = "practitioner";
    public static final String PRACTITIONER_ID = "practitionerId";
    public static final String PRACTITIONER_ROLE_CODE = "practitionerRoleCode";
    public static final String ACTIVE_ONLY = "activeOnly";
    public static final String CITIZEN_ID = "citizenId";
    public static final String SERVICE_ACCOUNT_DISPLAY_NAME = "displayName";
    public static final String SERVICE_ACCOUNT_CLIENT_ID = "clientId";
    public static final String SERVICE_ACCOUNT_STATUS = "status";
    /**
     * The parameter is spelled secretKey, not after the constant name, so anything that reads it
     * by name must use secretKey.
     */
    public static final String SERVICE_ACCOUNT_PUBLIC_KEY = "secretKey";
    public static final String ALLOW_ACCESS_ADDRESS = "allowAccessAddress";
    public static final String PROFILES = "profiles";
    public static final String EXPECTATION_LIST = "expectationList";
    public static final String IDENTIFIERS = "identifiers";
    public static final String SECURITY_ROLE_ID = "securityRoleId";
    public static final String LOGIN_ORGANIZATIONS = "loginOrganizations";
    public static final String EXPAND_INLINE_VALUE_SET = "expandInlineValueSet";

    public static final String NOW = "now";

    //Operation names replay
    public static final String REPLAY_MOST_RECENT_NOTIFICATIONS_FOR_SUBSCRIPTION = "$replay-most-recent-notifications-for-subscription";
    /**
     * Singular and plural forms in these names differ only by a letter or two, such as
     * notification versus notifications and entity versus entities, so a slip in a caller selects
     * a different operation without any error.
     */
    public static final String REPLAY_MOST_RECENT_NOTIFICATION_FOR_SUBSCRIPTION_AND_ENTITIES = "$replay-most-recent-notification-for-subscription-and-entities";
    public static final String REPLAY_MOST_RECENT_NOTIFICATION_FOR_SUBSCRIPTION_AND_ENTITY = "$replay-most-recent-notification-for-subscription-and-entity";
    public static final String REPLAY_NOTIFICATIONS_FOR_SUBSCRIPTION = "$replay-notifications-for-subscription";
    public static final String REPLAY_NOTIFICATIONS_FOR_SUBSCRIPTION_AND_ENTITY = "$replay-notifications-for-subscription-and-entity";

    //Operation names archive
    public static final String ARCHIVING_READ_NOTIFICATIONS_FOR_SUBSCRIPTION = "$archiving-read-notifications-for-subscription";
    /**
     * Each archiving name is a read-group name below with archiving- inserted after the $. For
     * example, $read-notifications-for-subscription becomes
     * $archiving-read-notifications-for-subscription, so the two groups stay distinct only through
     * that prefix.
     */
    public static final String ARCHIVING_READ_NOTIFICATIONS_FOR_SUBSCRIPTION_AND_RESOURCE_IDS = "$archiving-read-notifications-for-subscription-and-resource-ids";
    public static final String ARCHIVING_MARK_NOTIFICATIONS_AS_PROCESSED = "$archiving-mark-notifications-as-processed";

    public static final String CLONE_NOTIFICATIONS_FOR_SUBSCRIPTION = "$clone-notifications-for-subscription";

    //Operation names read
    public static final String READ_NOTIFICATIONS_FOR_SUBSCRIPTION = "$read-notifications-for-subscription";
    public static final String READ_NOTIFICATIONS_FOR_SUBSCRIPTION_AND_RESOURCE_IDS = "$read-notifications-for-subscription-and-resource-ids";
    public static final String MARK_NOTIFICATIONS_AS_PROCESSED = "$mark-notifications-as-processed";
    public static final String DELETE_NOTIFICATIONS_FOR_SUBSCRIPTION = "$delete-notifications-for-subscription";
    public static final String DELETE_ALL_NOTIFICATIONS_FOR_SUBSCRIPTION = "$delete-all-notifications-for-subscription";

    /**
     * From here on the operation names switch from hyphenated lower case to camel case, such as
     * $searchAddressesFromDawa, so one style cannot be derived from the other.
     */
    public static final String SEARCH_ADDRESSES_FROM_DAWA = "$searchAddressesFromDawa";
    public static final String SEARCH_POSTAL_CODES_FROM_DAWA = "$searchPostalCodesFromDawa";
    public static final String SEARCH_STREET_NAMES_FROM_DAWA = "$searchStreetNamesFromDawa";
    public static final String SEARCH_ACCESS_ADDRESSES_FROM_DAWA = "$searchAccessAddressesFromDawa";
    public static final String LIST_SERVICE_ACCOUNT_CLIENTS = "$listServiceAccountClients";
    public static final String FETCH_IDS_FOR_ALL_ACTIVE_PRACTITIONERS = "$fetchIdsForAllActivePractitioners";
    public static final String FETCH_IDS_FOR_ALL_ACTIVE_ORGANIZATIONS = "$fetchIdsForAllActiveOrganizations";
    public static final String FETCH_IDS_FOR_ALL_ACTIVE_CITIZENS = "$fetchIdsForAllActiveCitizens";
    public static final String SEARCH_BY_IDS = "$searchByIds";
    /**
     * The constant name and the value differ in word order: the operation is sent as
     * $searchByVersionIds.
     */
    public static final String SEARCH_BY_IDS_WITH_VERSION = "$searchByVersionIds";
    public static final String SEARCH_BY_AUDIT_EVENT_IDS = "$searchByAuditEventIds";
    /**
     * $expand is the standard FHIR ValueSet expansion operation name, and $expandUncached below is
     * a separate operation with its own name.
     */
    public static final String EXPAND_VALUE_SET = "$expand";
    public static final String MANAGE_OWN_ORGANIZATION = "$manageOwnOrganization";
    public static final String FETCH_RELEVANT_ORGANIZATION_HIERARCHY = "$fetchRelevantOrganizationHierarchy";
    public static final String FETCH_ORGANIZATION_HIERARCHY_ABOVE_ORGANIZATION_LIST = "$fetchOrganizationHierarchyAboveOrganizationList";
    public static final String CREATE_EXTERNAL_SERVICE_ACCOUNT = "$createExternalServiceAccount";
    public static final String UPDATE_EXTERNAL_SERVICE_ACCOUNT = "$updateExternalServiceAccount";
    public static final String ADD_SECURITY_ROLE_TO_PRACTITIONERS = "$addSecurityRoleToPractitioners";
    public static final String REMOVE_SECURITY_ROLE_FROM_PRACTITIONERS = "$removeSecurityRoleFromPractitioners";
    public static final String EXPAND_VALUE_SET_UNCACHED = "$expandUncached";
    public static final String EXPAND_VALUE_SETS = "$expandValueSets";
    public static final String FETCH_VALUE_SETS = "$fetchValueSets";
    public static final String FIND_VALUESETS_BY_URLS = "$findValueSetsByUrls";
    public static final String FETCH_CONCEPT_MAPS = "$fetchConceptMaps";
    public static final String CREATE_INTERNAL_PRACTITIONER = "$createInternalPractitioner";
    public static final String DELETE_KEYCLOAK_USER_IF_EXISTS = "$deleteKeycloakUserIfExists";
    public static final String SEARCH_HISTORY_BY_IDS_FOR_BASELINE_IN_WINDOW = "$searchHistoryByIdsForBaseLineInWindow";
    /**
     * These two values carry no leading $, unlike every other operation name in this class, so
     * they are used exactly as written.
     */
    public static final String GET_ALL_OBSERVATION_DEFINITIONS = "allDynamicObservations";
    public static final String GET_ACTIVE_OBSERVATION_DEFINITIONS = "dynamicObservations";
    public static final String SEARCH_HISTORY_EXCEPT_CURRENT_BY_IDS_AND_UPDATED = "$searchHistoryExceptCurrentByIDsUpdated";
    /**
     * This entry and the one above differ only in whether current versions are excluded or all
     * included, as their values spell out. Both use the capitalised IDs, unlike $searchByIds.
     */
    public static final String SEARCH_HISTORY_BY_IDS_AND_UPDATED_UNCONDITIONALLY_INCLUDE_CURRENT = "$searchHistoryIncludingAllCurrentByIDsUpdated";
    public static final String GET_ANONYMIZED_CITIZEN_DATA = "$getAnonymizedCitizenData";
    public static final String UPDATE_INTERNAL_PRACTITIONER = "$updateInternalPractitioner";
    public static final String CONVERT_PRACTITIONER_FROM_INTERNAL_TO_EXTERNAL = "$convertPractitionerFromInternalToExternal";
    public static final String MY_RELEVANT_CITIZEN_DATA_FOR_HYDRANT = "$myRelevantCitizenDataForHydrant";
    public static final String DELETE_ALL_CITIZEN_RELATED_DATA = "$deleteAllCitizenRelatedData";
}
