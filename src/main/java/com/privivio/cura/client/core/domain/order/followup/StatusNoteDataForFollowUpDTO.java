/*
 * Copies the follow-up-relevant text fields of a StatusNote into a plain DTO, together with an
 * observation id supplied by the caller.
 */
package com.privivio.cura.client.core.domain.order.followup;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.services.api.resources.wrapper.StatusNote;

public class StatusNoteDataForFollowUpDTO {

    public String additionalInformation;
    public FHIRId inlineObservationId;
    public String newCircumstancesOnCitizenSituation;

    /**
     * Returns null for a null note; the id is stored exactly as passed, null included, and the
     * note's description ends up in additionalInformation.
     */
    public static StatusNoteDataForFollowUpDTO map(StatusNote statusNote, FHIRId inlineObservationId) {
        if (statusNote == null) return null;

        StatusNoteDataForFollowUpDTO dto = new StatusNoteDataForFollowUpDTO();
        dto.additionalInformation = statusNote.getDescription();
        dto.newCircumstancesOnCitizenSituation = statusNote.getNewCircumstancesOnCitizenSituation();
        dto.inlineObservationId = inlineObservationId;

        return dto;
    }
}
