/*
 * Immutable serializable record of one citizen's id, name and a reason string, fixed in the
 * constructor and read through getters.
 */
package com.privivio.cura.services.api.gdprcitizendeletion;

import java.io.Serializable;

/**
 * Without equals or hashCode overrides, two journals with identical values are still distinct
 * members of a Set.
 */
public class CitizenDeletionJournalDTO implements Serializable {

    private final String citizenId;
    private final String citizenName;
    private final String reason;

    public CitizenDeletionJournalDTO(String citizenId, String citizenName, String reason) {
        this.citizenId = citizenId;
        this.citizenName = citizenName;
        this.reason = reason;
    }

    public String getCitizenId() {
        return citizenId;
    }

    public String getCitizenName() {
        return citizenName;
    }

    public String getReason() {
        return reason;
    }

    @Override
    public String toString() {
        return "CitizenDeletionJournalDTO{" +
                "citizenId='" + citizenId + '\'' +
                ", citizenName='" + citizenName + '\'' +
                ", reason='" + reason + '\'' +
                '}';
    }

}
