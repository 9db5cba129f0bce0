/*
 * Lists migration states, each flagged active or not; only PREPARING, MIGRATING and COMPLETING
 * return true from isActive.
 */
package com.privivio.cura.services.api.datamigrationv2;

public enum DataMigrationStatus {
    DEFINED(false),
    PREPARING(true),
    PREPARED(false),
    MIGRATING(true),
    MIGRATED(false),
    COMPLETING(true),
    COMPLETED(false);

    private final boolean active;

    DataMigrationStatus(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }
}
