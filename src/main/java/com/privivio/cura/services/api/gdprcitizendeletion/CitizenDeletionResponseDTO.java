/*
 * Immutable serializable result of a deletion run. It holds a map from citizen id to resource ids,
 * an int count, two journal sets for citizens that could and could not be deleted, a dry-run token
 * and an error message. Every field is assigned once in the constructor. Getters hand back the
 * same map and set references, so later changes the caller makes to those collections show
 * through.
 */
package com.privivio.cura.services.api.gdprcitizendeletion;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class CitizenDeletionResponseDTO implements Serializable {

    private final Map<String, Collection<String>> citizenIdToResourceIds;
    /**
     * Primitive, so it is zero rather than null when nothing is counted.
     */
    private final int azureUrlCount;
    /**
     * Membership is by identity, because the journal DTO does not override equals.
     */
    private final Set<CitizenDeletionJournalDTO> couldBeDeletedCitizenJournals;
    private final Set<CitizenDeletionJournalDTO> couldNotBeDeletedCitizenJournals;
    /**
     * Same name as the token field on CitizenDeletionInputDTO.
     */
    private final String dryRunToken;
    /**
     * Nothing checks this value, so it may be null.
     */
    private final String errorMessage;

    public CitizenDeletionResponseDTO(Map<String, Collection<String>> citizenIdToResourceIds,
                                      int azureUrlCount,
                                      Set<CitizenDeletionJournalDTO> couldBeDeletedCitizenJournals,
                                      Set<CitizenDeletionJournalDTO> couldNotBeDeletedCitizenJournals,
                                      String dryRunToken,
                                      String errorMessage) {
        // Plain assignment with no defensive copy and no null checks.
        this.citizenIdToResourceIds = citizenIdToResourceIds;
        this.azureUrlCount = azureUrlCount;
        this.couldBeDeletedCitizenJournals = couldBeDeletedCitizenJournals;
        this.couldNotBeDeletedCitizenJournals = couldNotBeDeletedCitizenJournals;
        this.dryRunToken = dryRunToken;
        this.errorMessage = errorMessage;
    }

    public Map<String, Collection<String>> getCitizenIdToResourceIds() {
        return citizenIdToResourceIds;
    }

    public int getAzureUrlCount() {
        return azureUrlCount;
    }

    public Set<CitizenDeletionJournalDTO> getCouldBeDeletedCitizenJournals() {
        return couldBeDeletedCitizenJournals;
    }

    public Set<CitizenDeletionJournalDTO> getCouldNotBeDeletedCitizenJournals() {
        return couldNotBeDeletedCitizenJournals;
    }

    public String getDryRunToken() {
        return dryRunToken;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        // Prints every collection in full, so the text grows with the number of ids and journals.
        return "CitizenDeletionResponseDTO{" +
                "citizenIdToResourceIds=" + citizenIdToResourceIds +
                ", azureUrlCount=" + azureUrlCount +
                ", couldBeDeletedCitizenJournals=" + couldBeDeletedCitizenJournals +
                ", couldNotBeDeletedCitizenJournals=" + couldNotBeDeletedCitizenJournals +
                ", dryRunToken='" + dryRunToken + '\'' +
                ", errorMessage='" + errorMessage + '\'' +
                '}';
    }

}
