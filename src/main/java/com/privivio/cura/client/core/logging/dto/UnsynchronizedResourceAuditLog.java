/*
 * Immutable record of one resource's name, sync and modification times, citizen id and status,
 * exposed as public final fields.
 */
package com.privivio.cura.client.core.logging.dto;

import com.privivio.cura.client.core.service.database.LocalFHIRDBResource;

public class UnsynchronizedResourceAuditLog {

    public final String resourceName;

    public final String syncDateTime;

    public final String modifiedDateTime;

    public final String citizenId;

    public final String synchronizationStatus;

    public final LocalFHIRDBResource.StatusType status;

    public UnsynchronizedResourceAuditLog(String resourceName,
                                          String syncDateTime,
                                          String modifiedDateTime,
                                          String citizenId,
                                          LocalFHIRDBResource.StatusType status) {
        this.resourceName = resourceName;
        this.syncDateTime = syncDateTime;
        this.modifiedDateTime = modifiedDateTime;
        this.citizenId = citizenId;
        // The status name is stored as a separate string, so a null status throws
        // NullPointerException here and no object is built.
        this.synchronizationStatus = status.name();
        this.status = status;
    }
}
