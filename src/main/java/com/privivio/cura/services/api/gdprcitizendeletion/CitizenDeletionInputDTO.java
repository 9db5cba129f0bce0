/*
 * Mutable serializable bean that carries input for a citizen deletion run: two timestamps, a set
 * of citizen ids and a dry-run token. It is filled through the no-argument constructor and the
 * setters, and every field stays null until set.
 */
package com.privivio.cura.services.api.gdprcitizendeletion;

import java.io.Serializable;
import java.util.Date;
import java.util.Set;

public class CitizenDeletionInputDTO implements Serializable {

    private Date lastArchivingTimestamp;
    private Date latestAllowedChangeTimestamp;
    /**
     * A Set, so each citizen id appears at most once.
     */
    private Set<String> citizenIds;
    private String dryRunToken;

    /**
     * The only constructor takes no arguments, so fields can be filled only through the setters.
     */
    @SuppressWarnings({"unused"})
    public CitizenDeletionInputDTO() {
    }

    public Date getLastArchivingTimestamp() {
        return lastArchivingTimestamp;
    }

    public void setLastArchivingTimestamp(Date lastArchivingTimestamp) {
        this.lastArchivingTimestamp = lastArchivingTimestamp;
    }

    public Date getLatestAllowedChangeTimestamp() {
        return latestAllowedChangeTimestamp;
    }

    public void setLatestAllowedChangeTimestamp(Date latestAllowedChangeTimestamp) {
        this.latestAllowedChangeTimestamp = latestAllowedChangeTimestamp;
    }

    public Set<String> getCitizenIds() {
        return citizenIds;
    }

    public void setCitizenIds(Set<String> citizenIds) {
        this.citizenIds = citizenIds;
    }

    public String getDryRunToken() {
        return dryRunToken;
    }

    public void setDryRunToken(String dryRunToken) {
        this.dryRunToken = dryRunToken;
    }

    @Override
    public String toString() {
        // The archiving timestamp is printed under the label lastArchivingDate, not its field
        // name.
        return "CitizenDeletionInputDTO{" +
                "lastArchivingDate=" + lastArchivingTimestamp +
                ", latestAllowedChangeTimestamp=" + latestAllowedChangeTimestamp +
                ", citizenIds=" + citizenIds +
                ", dryRunToken='" + dryRunToken + '\'' +
                '}';
    }

}
