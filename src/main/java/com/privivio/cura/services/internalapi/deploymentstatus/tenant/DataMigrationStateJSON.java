package com.privivio.cura.services.internalapi.deploymentstatus.tenant;

/**
 * The state of one data migration of a tenant, as the deployment status reports it.
 */
public class DataMigrationStateJSON {
}
