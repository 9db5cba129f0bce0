/*
 * A record of one locally stored FHIR resource, extending SimpleLocalFHIRDBResource. It adds the
 * owning citizen, sync and modification times, the wrapper, a sync status with text, a numeric
 * transaction id and sequence, a string bundle transaction id, the command executed and an extra
 * profile. The accessors are plain, except that setWrapper refuses null and the command checks
 * compare fixed strings.
 */
package com.privivio.cura.client.core.service.database;

import com.privivio.cura.services.api.resources.FhirWrapper;

import java.util.Date;

public class LocalFHIRDBResource extends SimpleLocalFHIRDBResource {

    private long id;
    private String citizenId;
    private String bundleTransactionId;
    private Date syncDateTime;
    private Date modifiedDateTime;
    private FhirWrapper wrapper;
    private StatusType status;
    private String statusText;
    /**
     * The numeric transactionId is kept separate from the string bundleTransactionId, and toString
     * prints both.
     */
    private long transactionId;
    private long transactionSequence;
    private String commandExecuted;
    private String extraProfile;

    public long getId() {
        return id;
    }

    public void setId(final long id) {
        this.id = id;
    }

    public String getCitizenId() {
        return citizenId;
    }

    public void setCitizenId(final String citizenId) {
        this.citizenId = citizenId;
    }

    public Date getSyncDateTime() {
        return syncDateTime;
    }

    public void setSyncDateTime(final Date syncDateTime) {
        this.syncDateTime = syncDateTime;
    }

    public Date getModifiedDateTime() {
        return modifiedDateTime;
    }

    public void setModifiedDateTime(final Date modifiedDateTime) {
        this.modifiedDateTime = modifiedDateTime;
    }

    public void setExtraProfile(final String profile) {
        this.extraProfile = profile;
    }

    public String getExtraProfile() {
        return this.extraProfile;
    }

    public long getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(final long transactionId) {
        this.transactionId = transactionId;
    }

    public long getTransactionSequence() {
        return transactionSequence;
    }

    public void setTransactionSequence(long transactionSequence) {
        this.transactionSequence = transactionSequence;
    }

    public String getCommandExecuted() {
        return commandExecuted;
    }

    public void setCommandExecuted(final String command) {
        this.commandExecuted = command;
    }

    /**
     * These checks compare case-sensitively against CREATE, UPDATE and DELETE. commandExecuted
     * must be set first, because on a null command each check throws NullPointerException.
     */
    public boolean isCreateCommand() {
        return (this.commandExecuted.equals("CREATE"));
    }

    public boolean isUpdateCommand() {
        return (this.commandExecuted.equals("UPDATE"));
    }

    public boolean isDeleteCommand() {
        return (this.commandExecuted.equals("DELETE"));
    }

    public void setStatus(final StatusType status) {
        this.status = status;
    }

    public StatusType getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(final String statustext) {
        this.statusText = statustext;
    }

    public String getBundleTransactionId() {
        return bundleTransactionId;
    }

    public void setBundleTransactionId(final String bundleTransactionId) {
        this.bundleTransactionId = bundleTransactionId;
    }

    public FhirWrapper getWrapper() {
        return wrapper;
    }

    /**
     * Throws IllegalStateException on null, with this record's toString in the message. getWrapper
     * can therefore return null only if setWrapper has never been called.
     */
    public void setWrapper(final FhirWrapper serializedWrapper) {
        if (serializedWrapper == null) {
            throw new IllegalStateException("Must not set null wrapper on " + this);
        }
        this.wrapper = serializedWrapper;
    }

    @Override
    public String toString() {
        // Prints only the identifying fields; the wrapper, dates, status and sequence are left
        // out.
        return "LocalFHIRDBResource{" +
                "id=" + id +
                ", fhirId='" + getFhirId() + '\'' +
                ", resourceName='" + getResourceName() + '\'' +
                ", citizenId='" + citizenId + '\'' +
                ", transactionId=" + transactionId +
                ", bundleTransactionId='" + bundleTransactionId + '\'' +
                '}';
    }

    /**
     * This enum key corresponds to either Client or Server Status text
     */
    public enum StatusType {

        /**
         * Each constant carries a message resource key, a fix-hint key and a blocking flag.
         * WAITING, SERVER_NOT_AVAILABLE and BLOCKED_BY_OTHER_RESOURCE are not blocking; all the
         * others are.
         */
        WAITING("status_type_waiting", "status_type_waiting_fix", false),
        SERVER_NOT_AVAILABLE("status_type_server_not_available", "status_type_server_not_available_fix", false),
        MERGE_CONFLICT("status_type_merge_conflict", "status_type_merge_conflict_fix", true),
        RESOURCE_GONE("status_type_resource_gone", "status_type_resource_gone_fix", true),
        VALIDATION_ERROR("status_type_validation_error", "status_type_validation_error_fix", true),
        TECHNICAL_ERROR("status_type_technical_error", "status_type_technical_error_fix", true),
        /**
         * BAD_REQUEST reuses both keys of VALIDATION_ERROR, so the two show the same text and
         * differ only by constant.
         */
        BAD_REQUEST("status_type_validation_error", "status_type_validation_error_fix", true),
        UNKNOWN_ERROR("status_type_unknown_error", "status_type_unknown_error_fix", true),
        BLOCKED_BY_OTHER_RESOURCE("status_type_blocked_by_other_resource", "status_type_blocked_by_other_resource_fix", false),
        /**
         * WRITING_TO_LOCKED_RESOURCE has no fix key, so getFixResourceKey returns null for it and
         * callers must allow for that.
         */
        WRITING_TO_LOCKED_RESOURCE("status_type_writing_to_locked_resource", null, true),
        MISSING_USER_PERMISSIONS("status_type_missing_user_permissions", "status_type_missing_user_permissions_fix", true);

        private final String resourceKey;
        private final String fixResourceKey;
        private final boolean isBlockingError;

        StatusType(final String resourceKey, final String fixResourceKey, boolean isBlockingError) {
            this.resourceKey = resourceKey;
            this.fixResourceKey = fixResourceKey;
            this.isBlockingError = isBlockingError;
        }

        public String getResourceKey() {
            return resourceKey;
        }

        public String getFixResourceKey() {
            return fixResourceKey;
        }

        public boolean isBlockingError() {
            return isBlockingError;
        }
    }
}
