/*
 * Ten fixed role constants; their declaration order sets ordinal(), so reordering changes any
 * ordinal-based use.
 */
package com.privivio.cura.services.api.integration;

/**
 * The roles that can be requested.
 */
public enum RequestedRole {
    DOCTOR,
    ASSISTANT_FOR_DOCTOR,
    NURSE,
    ASSISTANT_FOR_NURSE,
    TREATMENT_PHARMACIST,
    SOSU_ASSISTANT,
    ASSISTANT_FOR_SOSU_ASSISTANT,
    SOSU_HELPER,
    ASSISTANT_FOR_SOSU_HELPER,
    MUNICIPALITY_EMPLOYEE
}
