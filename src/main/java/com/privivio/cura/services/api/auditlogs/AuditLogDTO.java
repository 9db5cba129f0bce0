package com.privivio.cura.services.api.auditlogs;

/**
 * Base of the audit log records that the audit log endpoints return.
 */
public abstract class AuditLogDTO
{
}
