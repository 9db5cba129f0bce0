/*
 * Six outcome values for a scheme fetch, carried alongside the scheme by SmdbFetchSchemeResult.
 */
package com.privivio.cura.services.api.integration.smdb.dto;

public enum SmdbFetchSchemeStatus {
    SUCCESS,
    DELETED,
    ACCESS_DENIED,
    UNAVAILABLE,
    FAILED,
    UNKNOWN;
}
