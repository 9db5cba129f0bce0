/*
 * Master-level status report that adds system settings, master schema migration records, a summary
 * version string and failure flag, several DTX values, a database module name and tenant entries
 * to the shared build and schema fields. Every member is a plain getter or setter with no
 * validation or derivation. Whoever fills it must set related fields together, and the list
 * setters keep the caller's list itself rather than a copy.
 */
package com.privivio.cura.services.internalapi.deploymentstatus.master;

import com.privivio.cura.services.internalapi.deploymentstatus.common.FlywaySchemaVersionJSON;
import com.privivio.cura.services.internalapi.deploymentstatus.common.ServerMasterCommonStatusJSON;
import com.privivio.cura.services.internalapi.deploymentstatus.common.SystemSettingJSON;

import java.util.List;

public class MasterStatusJSON extends ServerMasterCommonStatusJSON {

    private List<SystemSettingJSON> settings;

    /**
     * Per-migration records; the summary fields masterSchemaVersion and masterSchemaFailures below
     * are set independently and are not computed from this list.
     */
    private List<FlywaySchemaVersionJSON> masterSchemaVersions;
    private String masterSchemaVersion;
    /**
     * Primitive flag, so it reads false until setMasterSchemaFailures(true) is called.
     */
    private boolean masterSchemaFailures;
    
    /**
     * These four DTX values are stored and returned verbatim; unlike the other fields, their names
     * start with uppercase letters.
     */
    private String DTXAgentEnvironment;
    private String DTXApplicationID;
    private String DTXBeaconURL;
    private String DTXClusterURL;
    private String databaseModule;

    /**
     * Tenant entries as plain strings; null until setTenants is called.
     */
    private List<String> tenants;

    public String getDTXAgentEnvironment() {
        return DTXAgentEnvironment;
    }

    public void setDTXAgentEnvironment(String DTXAgentEnvironment) {
        this.DTXAgentEnvironment = DTXAgentEnvironment;
    }

    public String getDTXApplicationID() {
        return DTXApplicationID;
    }

    public void setDTXApplicationID(String DTXApplicationID) {
        this.DTXApplicationID = DTXApplicationID;
    }

    /**
     * Get master schema versions
     * @return masterSchemaVersions
     */
    public List<FlywaySchemaVersionJSON> getMasterSchemaVersions() {
        return masterSchemaVersions;
    }

    /**
     * Set master schema versions
     * @param masterSchemaVersions Master schema versions
     */
    public void setMasterSchemaVersions(List<FlywaySchemaVersionJSON> masterSchemaVersions) {
        // Keeps the passed list itself, so later changes to that list appear in this report.
        this.masterSchemaVersions = masterSchemaVersions;
    }

    /**
     * Get tenants
     * @return tenants
     */
    public List<String> getTenants() {
        return tenants;
    }

    /**
     * Set tenants
     * @param tenants Tenants
     */
    public void setTenants(List<String> tenants) {
        this.tenants = tenants;
    }

    public boolean isMasterSchemaFailures() {
        return masterSchemaFailures;
    }

    public void setMasterSchemaFailures(boolean masterSchemaFailures) {
        this.masterSchemaFailures = masterSchemaFailures;
    }

    public void setMasterSchemaVersion(String masterSchemaVersion) {
        this.masterSchemaVersion = masterSchemaVersion;
    }

    public String getMasterSchemaVersion() {
        return masterSchemaVersion;
    }

    public String getDTXBeaconURL() {
        return DTXBeaconURL;
    }

    /**
     * The parameter name differs, but the value goes into DTXBeaconURL like the other DTX setters.
     */
    public void setDTXBeaconURL(String beaconURL) {
        this.DTXBeaconURL = beaconURL;
    }

    public String getDTXClusterURL() {
        return DTXClusterURL;
    }

    public void setDTXClusterURL(String DTXClusterURL) {
        this.DTXClusterURL = DTXClusterURL;
    }

    /**
     * Get database module
     * @return databaseModule
     */
    public String getDatabaseModule() {
        return databaseModule;
    }

    /**
     * Set database module
     * @param databaseModule Database module
     */
    public void setDatabaseModule(String databaseModule) {
        this.databaseModule = databaseModule;
    }

    /**
     * Get settings
     * @return settings
     */
    public List<SystemSettingJSON> getSettings() {
        return settings;
    }

    /**
     * Set settings
     * @param settings Settings
     */
    public void setSettings(List<SystemSettingJSON> settings) {
        this.settings = settings;
    }
}
