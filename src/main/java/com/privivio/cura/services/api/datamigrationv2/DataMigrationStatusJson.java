/*
 * Holds an immutable snapshot of one migration run: its migration and instance ids, current
 * status, input argument as a string, progress counts and error details. Every field is public and
 * final and is set once by the only constructor.
 */
package com.privivio.cura.services.api.datamigrationv2;

import java.util.Objects;

public class DataMigrationStatusJson {

    public final String dataMigrationId;
    public final String dataMigrationInstanceId;
    public final DataMigrationStatus status;
    public final String inputArgument;
    /**
     * Boxed, so a null total can be passed, unlike the migrated count, which is a primitive and
     * always has a value.
     */
    public final Integer totalNumberOfEntitiesToMigrate;
    public final int numberOfEntitiesMigrated;
    public final boolean error;
    public final String errorMessage;
    public final String errorRequestId;

    public DataMigrationStatusJson(String dataMigrationId, String dataMigrationInstanceId, DataMigrationStatus status,
            String inputArgument, Integer totalNumberOfEntitiesToMigrate, int numberOfEntitiesMigrated, boolean error, String errorMessage, String errorRequestId) {
        // The two ids and the status are mandatory: a null throws NullPointerException with the
        // argument name as its message, while the other reference fields accept null.
        this.dataMigrationId = Objects.requireNonNull(dataMigrationId, "dataMigrationId");
        this.dataMigrationInstanceId = Objects.requireNonNull(dataMigrationInstanceId, "dataMigrationInstanceId");
        this.status = Objects.requireNonNull(status, "status");
        this.inputArgument = inputArgument;
        this.totalNumberOfEntitiesToMigrate = totalNumberOfEntitiesToMigrate;
        this.numberOfEntitiesMigrated = numberOfEntitiesMigrated;
        this.error = error;
        this.errorMessage = errorMessage;
        this.errorRequestId = errorRequestId;
    }
}
