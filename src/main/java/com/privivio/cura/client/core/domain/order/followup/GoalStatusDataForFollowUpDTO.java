/*
 * Carries the citizen's and the supplier's notes from a GoalStatus to the client.
 */
package com.privivio.cura.client.core.domain.order.followup;

import com.privivio.cura.services.api.resources.wrapper.GoalStatus;

public class GoalStatusDataForFollowUpDTO {
    public String notesFromCitizen;
    public String notesFromSupplier;

    /**
     * Returns null for a null status, so callers get no DTO rather than one with empty notes.
     */
    public static GoalStatusDataForFollowUpDTO map(GoalStatus goalStatus) {
        if (goalStatus == null) {
            return null;
        }

        GoalStatusDataForFollowUpDTO dto = new GoalStatusDataForFollowUpDTO();
        dto.notesFromCitizen = goalStatus.getNotesFromCitizen();
        dto.notesFromSupplier = goalStatus.getNotesFromSupplier();
        return dto;
    }
}
