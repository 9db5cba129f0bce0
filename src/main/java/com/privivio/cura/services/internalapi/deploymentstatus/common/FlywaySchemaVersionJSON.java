/*
 * Plain holder for one migration record: version, rank, install time, execution time, checksum and
 * script are all kept as strings, beside a success flag. Each getter returns exactly what its
 * setter last stored, and unset fields stay null or false.
 */
package com.privivio.cura.services.internalapi.deploymentstatus.common;

public class FlywaySchemaVersionJSON {

    private String version;
    /**
     * Kept as text, so comparing ranks as strings would put "10" before "9"; parse them before
     * ordering.
     */
    private String installedRank;
    /**
     * Defaults to false until setSuccess is called.
     */
    private boolean success;
    /**
     * Stored as free text; no date format is parsed or checked here.
     */
    private String installedOn;
    private String executionTime;
    private String checksum;
    private String script;

    /**
     * Get version
     * @return version
     */
    public String getVersion() {
        return version;
    }

    /**
     * Set version
     * @param version Version
     */
    public void setVersion(String version) {
        this.version = version;
    }

    public String getInstalledRank() {
        return installedRank;
    }

    public void setInstalledRank(String installedRank) {
        this.installedRank = installedRank;
    }

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getInstalledOn() {
        return installedOn;
    }

    public void setInstalledOn(String installedOn) {
        this.installedOn = installedOn;
    }

    public String getExecutionTime() {
        return executionTime;
    }

    public void setExecutionTime(String executionTime) {
        this.executionTime = executionTime;
    }

    public String getChecksum() {
        return checksum;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public void setScript(String script) {
        this.script = script;
    }

    public String getScript() {
        return script;
    }
}
