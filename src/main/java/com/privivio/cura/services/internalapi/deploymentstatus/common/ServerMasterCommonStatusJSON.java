/*
 * Status fields common to server and master reports: full build version, major-minor version and
 * database schema name. ServerStatusJSON and MasterStatusJSON inherit them, so both expose these
 * fields under the same accessors.
 */
package com.privivio.cura.services.internalapi.deploymentstatus.common;

public class ServerMasterCommonStatusJSON {

    private String deployedBuildVersion;
    /**
     * Set separately from the build version; nothing here keeps the two consistent.
     */
    private String deployedMajorMinorVersion;
    private String databaseSchema;

    /**
     * Get deployed build version
     * @return deployedBuildVersion
     */
    public String getDeployedBuildVersion() {
        return deployedBuildVersion;
    }

    /**
     * Set deployed build version
     * @param deployedVersion Deployed build version
     */
    public void setDeployedBuildVersion(String deployedVersion) {
        this.deployedBuildVersion = deployedVersion;
    }

    public String getDeployedMajorMinorVersion() {
        return deployedMajorMinorVersion;
    }

    public void setDeployedMajorMinorVersion(String deployedMajorMinorVersion) {
        this.deployedMajorMinorVersion = deployedMajorMinorVersion;
    }

    public void setDatabaseSchema(String databaseSchema) {
        this.databaseSchema = databaseSchema;
    }

    public String getDatabaseSchema() {
        return this.databaseSchema;
    }
}
