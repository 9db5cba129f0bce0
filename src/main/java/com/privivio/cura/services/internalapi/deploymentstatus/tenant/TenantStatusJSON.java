package com.privivio.cura.services.internalapi.deploymentstatus.tenant;

import com.privivio.cura.services.internalapi.deploymentstatus.common.FlywaySchemaVersionJSON;
import com.privivio.cura.services.internalapi.deploymentstatus.common.SystemSettingJSON;

import java.util.List;

/**
 * Per-tenant deployment status with schema and data migration histories, each with a current
 * version and a failure flag.
 */
public class TenantStatusJSON {

    private String tenantId;
    /**
     * Only a setter exists for this flag, and it is named setTenantActive rather than setActive.
     */
    private boolean active;
    private String tenantName;
    /**
     * Only setters exist for deployedBuildVersion and databaseSchema, so these values cannot be
     * read back through this class.
     */
    private String deployedBuildVersion;
    private String databaseSchema;
    private String schemaVersion;
    private List<FlywaySchemaVersionJSON> schemaVersions;
    /**
     * schemaFailures, dataFailures and nonCompletedDataMigrations all default to false until set.
     */
    private boolean schemaFailures;
    private String dataVersion;
    private List<FlywaySchemaVersionJSON> dataVersions;
    private boolean dataFailures;
    private String tenantSchema;
    /**
     * No getter exists for completedDataMigrations, so it can be set but not read through this
     * class.
     */
    private List<DataMigrationStateJSON> dataMigrationStates;
    private List<SystemSettingJSON> settings;
    private boolean nonCompletedDataMigrations;
    private List<String> nonCompletedDataMigrationsList;
    private List<String> completedDataMigrations;

    /**
     * Get tenant id
     * @return tenantId
     */
    public String getTenantId() {
        return tenantId;
    }

    /**
     * Set tenant id
     * @param tenantId Tenant id
     */
    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    /**
     * Get tenant name
     * @return tenantName
     */
    public String getTenantName() {
        return tenantName;
    }

    /**
     * Get data migration states
     * @return dataMigrationStates
     */
    public List<DataMigrationStateJSON> getDataMigrationStates() {
        return dataMigrationStates;
    }

    /**
     * Set data migration states
     * @param dataMigrationStates Data migration states
     */
    public void setDataMigrationStates(List<DataMigrationStateJSON> dataMigrationStates) {
        this.dataMigrationStates = dataMigrationStates;
    }

    /**
     * Set tenant name
     * @param tenantName Tenant name
     */
    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    /**
     * Set deployed build version
     * @param deployedVersion Deployed build version
     */
    public void setDeployedBuildVersion(String deployedVersion) {
        this.deployedBuildVersion = deployedVersion;
    }

    /**
     * Get tenant schema name
     * @return tenantSchema
     */
    public String getTenantSchema() {
        return tenantSchema;
    }

    /**
     * Set tenant activity status
     * @param active Active
     */
    public void setTenantActive(boolean active) {
        this.active = active;
    }

    /**
     * Set tenant schema name
     * @param tenantSchema Tenant schema name
     */
    public void setTenantSchema(String tenantSchema) {
        this.tenantSchema = tenantSchema;
    }

    /**
     * Get setting List
     * @return setting List
     */
    public List<SystemSettingJSON> getSettings() {
        return settings;
    }

    /**
     * Set system setting List
     * @param settings SystemSettings
     */
    public void setSettings(List<SystemSettingJSON> settings) {
        this.settings = settings;
    }

    /**
     * Set schema versions
     * @param schemaVersions Schema versions
     */
    public void setSchemaVersions(List<FlywaySchemaVersionJSON> schemaVersions) {
        this.schemaVersions = schemaVersions;
    }

    /**
     * Get schema versions
     * @return schemaVersions
     */
    public List<FlywaySchemaVersionJSON> getSchemaVersions() {
        return schemaVersions;
    }
    
    /**
     * Set data versions
     * @param dataVersions Data versions
     */
    public void setDataVersions(List<FlywaySchemaVersionJSON> dataVersions) {
        this.dataVersions = dataVersions;
    }

    /**
     * Get data versions
     * @return dataVersions
     */
    public List<FlywaySchemaVersionJSON> getDataVersions() {
        return dataVersions;
    }

    /**
     * Set schema version
     * @param schemaVersion Schema version
     */
    public void setSchemaVersion(String schemaVersion) {
        this.schemaVersion = schemaVersion;
    }

    /**
     * Set data version
     * @param dataVersion Data version
     */
    public void setDataVersion(String dataVersion) {
        this.dataVersion = dataVersion;
    }

    /**
     * Check does schema contain failures
     * @return schemaFailures
     */
    public boolean isSchemaFailures() {
        return schemaFailures;
    }

    /**
     * Set schema failures
     * @param schemaFailures Schema failures
     */
    public void setSchemaFailures(boolean schemaFailures) {
        this.schemaFailures = schemaFailures;
    }

    /**
     * Check does data migration contain failures
     * @return dataFailures
     */
    public boolean isDataFailures() {
        return dataFailures;
    }

    /**
     * Set data failures
     * @param dataFailures Data failures
     */
    public void setDataFailures(boolean dataFailures) {
        this.dataFailures = dataFailures;
    }

    /**
     * Set database schema name
     * @param databaseSchema Database schema name
     */
    public void setDatabaseSchema(String databaseSchema) {
        this.databaseSchema = databaseSchema;
    }

    /**
     * Set non completed data migrations flag
     * @param dataMigrationFailures Non completed data migrations flag
     */
    public void setNonCompletedDataMigrations(boolean dataMigrationFailures) {
        // The flag is stored on its own and is not derived from the list set by
        // setNonCompletedDataMigrationsList, so the caller must keep the two consistent.
        this.nonCompletedDataMigrations = dataMigrationFailures;
    }

    /**
     * Set completed data migrations
     * @param completedDataMigrations Completed data migrations
     */
    public void setCompletedDataMigrations (List<String> completedDataMigrations) {
        this.completedDataMigrations = completedDataMigrations;
    }

    /**
     * Check are there non completed data migrations
     * @return nonCompletedDataMigrations
     */
    public boolean isNonCompletedDataMigrations() {
        return nonCompletedDataMigrations;
    }

    /**
     * Get schema version
     * @return schemaVersion
     */
    public String getSchemaVersion () {
        return schemaVersion;
    }

    /**
     * Get data version
     * @return dataVersion
     */
    public String getDataVersion () {
        return dataVersion;
    }

    /**
     * Get non completed data migrations list
     * @return nonCompletedDataMigrationsList
     */
    public List<String> getNonCompletedDataMigrationsList() {
        return nonCompletedDataMigrationsList;
    }

    /**
     * Set non completed data migrations list
     * @param nonCompletedDataMigrationsList Non completed data migrations list
     */
    public void setNonCompletedDataMigrationsList(List<String> nonCompletedDataMigrationsList) {
        this.nonCompletedDataMigrationsList = nonCompletedDataMigrationsList;
    }
}
