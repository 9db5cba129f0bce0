/*
 * Lists perf keys shared across the app, each mapped to the string identifier that getKey and
 * toString return. isSLAMeasurement marks four of them, and the performance logger always audits
 * measurements with those keys.
 */
package com.privivio.cura.client.core.logging.perf;

/**
 * Defines common perf keys to be used in the app.
 */
public enum CommonPerfKey implements PerfKey {
    INITIALIZE_HAPI_FHIR("APP_INITIALIZE_HAPI_FHIR"),
    FETCH_USER_DATA("APP_FETCH_USER_DATA"),
    FETCH_ALL_CITIZENS_DATA("APP_FETCH_ALL_CITIZENS_DATA"),
    FETCH_CITIZEN_DATA("APP_FETCH_CITIZEN_DATA"),
    FETCH_CONFIGURATIONS("APP_FETCH_CONFIGURATIONS"),
    FETCH_MASTERDATA("APP_FETCH_MASTERDATA"),
    FETCH_LABEL_RULE_CONFIGURATION("APP_FETCH_LABEL_RULE_CONFIGURATION"),
    FETCH_DYNAMIC_OBSERVATION_PROFILES("APP_FETCH_DYNAMIC_OBSERVATION_PROFILES"),
    FETCH_VALUESETS("APP_FETCH_VALUESETS"),
    FETCH_CONCEPT_MAPS("APP_FETCH_CONCEPT_MAPS"),
    FETCH_LOCATIONS("APP_FETCH_LOCATIONS"),
    FETCH_SECURITY_ROLES("APP_FETCH_SECURITY_ROLES"),

    /**
     * These four identifiers do not follow the APP_ naming used by the others; they are exactly
     * the keys that isSLAMeasurement accepts.
     */
    FETCH_ALL_SYNC_DATA_CARE("T11U23-2"),

    FETCH_ALL_SYNC_DATA_DEPOT("T16U33-6"),

    CITIZEN_SYNCHRONIZATION("T11U39-1"),

    LOGIN_CARE("T12U24-1"),

    LOGIN_DEPOT("T16U33-7"),

    LOGIN_AUTHENTICATION("APP_LOGIN_AUTHENTICATION"),

    PUSH_TRANSACTION("APP_PUSH_TRANSACTION"),
    OFFLINE_SEARCH("APP_OFFLINE_SEARCH"),
    ONLINE_SEARCH("APP_ONLINE_SEARCH"),
    PARSE_RESOURCES("APP_PARSE_RESOURCES"),
    SAVE_RESOURCES("APP_SAVE_RESOURCES"),
    LOGOUT("APP_LOGOUT"),
    PUSHED_RESOURCES_UPDATE("APP_PUSHED_RESOURCES_UPDATE"),
    FETCH_EXTERNAL_APPOINTMENTS("APP_FETCH_EXTERNAL_APPOINTMENTS"),

    FETCH_SYSTEM_SETTING("FETCH_SYSTEM_SETTING"),

    HANDLE_HTTP_REQUEST("HANDLE_HTTP_REQUEST");

    /**
     * Set once per constant; toString also returns it, so string concatenation of a key logs this
     * identifier rather than the constant name.
     */
    private String key;

    CommonPerfKey(String key) {
        this.key = key;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public String toString() {
        return key;
    }

    @Override
    public boolean isSLAMeasurement() {
        // Compares key strings rather than identities. No two constants share a key string, so
        // this is true exactly for FETCH_ALL_SYNC_DATA_CARE, FETCH_ALL_SYNC_DATA_DEPOT, LOGIN_CARE
        // and LOGIN_DEPOT.
        return FETCH_ALL_SYNC_DATA_CARE.key.equals(this.key) ||
                FETCH_ALL_SYNC_DATA_DEPOT.key.equals(this.key) ||
                LOGIN_CARE.key.equals(this.key) ||
                LOGIN_DEPOT.key.equals(this.key);
    }
}
