/*
 * Groups fixed strings for the audit-log code: slash-prefixed path segments, hyphenated
 * request-parameter names, and a tenant-type name with two lowercase values.
 */
package com.privivio.cura.services.api.auditlogs;

public class AuditLogsConstants {
    /**
     * These are static final String literals, so they are compile-time constants copied into each
     * class that reads them, and editing one requires recompiling those classes.
     */
    public static final String ROOT_URL = "/audit-logs";
    public static final String AUDIT_REPORT_ROOT_URL = "/audit-report";
    public static final String BREAK_THE_GLASS_LOGS_REPORT_URL = "/break-the-glass-logs-json";
    public static final String CHANGE_LOGS_URL = "/change";
    public static final String CHANGE_LOG_RESOURCE_DIFF = "/resource-diff";

    public static final String PRACTITIONER_ID_REQUEST_PARAMETER = "practitioner-id";
    public static final String CITIZEN_CPR_REQUEST_PARAMETER = "citizen-cpr";
    public static final String START_DATE_REQUEST_PARAMETER = "start-date";
    public static final String END_DATE_REQUEST_PARAMETER = "end-date";

    public static final String TENANT_TYPE = "tenant-type";
    public static final String TENANT_TYPE_CURA = "cura";
    public static final String TENANT_TYPE_DEPOT = "depot";
}
