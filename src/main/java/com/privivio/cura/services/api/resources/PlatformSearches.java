/*
 * Builds HAPI FHIR client criteria and parameters for named queries. A search is tagged with a
 * _query parameter whose value is one of the QueryName strings, while ID lists and name-or-ID
 * lists travel in separate string parameters. createCriterion pairs QUERY_PARAM with a query name,
 * and the fixed criteria are built once when the class initialises.
 */
package com.privivio.cura.services.api.resources;

import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.StringClientParam;

/**
 * Constants used to define query capabilities of a service.
 */
public class PlatformSearches {

    /**
     * Returns a criterion that matches the _query parameter against queryName; for example,
     * READ_BY_IDS becomes _query=readByIds. It dereferences QUERY_PARAM, so a call made before
     * that field is assigned during class initialisation would throw a NullPointerException.
     */
    protected static ICriterion<StringClientParam> createCriterion(String queryName) {
        return QUERY_PARAM.matches().value(queryName);
    }

    /**
     * Generic parameter names. These are used to transfer information.
     * Declared before the criteria below, which are built from it during static initialization.
     */
    public static final StringClientParam QUERY_PARAM = new StringClientParam("_query");

    /**
     * Fixed criteria
     */
    public static final ICriterion<StringClientParam> READ_BY_IDS = createCriterion(QueryName.READ_BY_IDS);
    public static final ICriterion<StringClientParam> SEARCH_DELETED_BY_IDS = createCriterion(QueryName.SEARCH_DELETED_BY_IDS);

    /**
     * These fields take their names from ParamName below. Those names are compile-time constants,
     * so it does not matter that the nested class is declared later.
     */
    public static final StringClientParam ID_LIST = new StringClientParam(ParamName.ID);
    public static final StringClientParam NAME_OR_ID_LIST = new StringClientParam(ParamName.NAME_OR_ID);

    /**
     * These are values for the _query parameter via createCriterion. In this class only
     * READ_BY_IDS and SEARCH_DELETED_BY_IDS are turned into ready-made criteria.
     */
    public static class QueryName {

        public static final String SEARCH_LATEST_VERSIONS_BY_IDS = "searchLatestVersionsByIds";
        public static final String READ_BY_IDS = "readByIds";
        public static final String SEARCH_DELETED_BY_IDS = "searchDeletedByIds";
        public static final String READ_REVISIONS_FOR_IDS = "readRevisionsForIds";
        public static final String SEARCH_VERSION_IDS_BY_LAST_UPDATE = "searchVersionIdsByLastUpdate";
        public static final String FETCH_IDS_FOR_ALL_ACTIVE_IMPORTED_ORGANIZATIONS = "fetchIdsForAllActiveImportedOrganizations";
        public static final String FETCH_IDS_FOR_ALL_ACTIVE_EXTERNAL_PRACTITIONERS = "fetchIdsForAllActiveExternalPractitioners";
        public static final String FETCH_USERNAMES_FOR_ALL_ACTIVE_EXTERNAL_PRACTITIONERS = "fetchUsernamesForAllActiveExternalPractitioners";
        public static final String SEARCH_PRACTITIONER_BY_HUMAN_NAME_OR_ID = "searchPractitionerByHumanNameOrId";
        public static final String SEARCH_AUDIT_EVENT_LAST_UPDATE = "searchAuditEventLastUpdate";
        public static final String SEARCH_AUDIT_EVENT_LAST_UPDATE_PROFILE = "searchAuditEventLastUpdateProfile";

    }

    /**
     * Only ID and NAME_OR_ID are wrapped in StringClientParam fields in this class; the remaining
     * names are plain strings.
     */
    public static class ParamName {

        public static final String ID = "_id";
        public static final String NAME_OR_ID = "_nameOrId";

        public static final String SYSTEM_CREATED_INSTANT = "meta-systemCreatedTimestamp-instant";
        public static final String UPDATE_DATE = "_updateDate";
        public static final String WITH_HISTORY = "_withHistory";
        public static final String IMPORTED_ORGANIZATIONS_SYSTEM = "importedOrganizationSystem";
    }
}
