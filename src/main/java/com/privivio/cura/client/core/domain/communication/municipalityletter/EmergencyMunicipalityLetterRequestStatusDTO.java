/*
 * Sums up delivery of an emergency municipality letter request by matching each sent letter's
 * recipient against the request's main recipient and its copy recipient. It keeps the status of
 * the matching letter for each, so the copy and the main delivery can be shown apart.
 */
package com.privivio.cura.client.core.domain.communication.municipalityletter;

import ca.uhn.fhir.model.dstu2.valueset.CommunicationStatusEnum;

import com.privivio.cura.services.api.resources.wrapper.MedComEmergencyMunicipalityLetter;
import com.privivio.cura.services.api.resources.wrapper.MedComEmergencyMunicipalityLetterReq;

import java.io.Serializable;
import java.util.List;

public class EmergencyMunicipalityLetterRequestStatusDTO implements Serializable {

    /**
     * Either field stays null when no letter matches it; an empty list leaves both null.
     */
    public CommunicationStatusEnum recipientCopyStatus, recipientStatus;

    public static EmergencyMunicipalityLetterRequestStatusDTO mapDTO(MedComEmergencyMunicipalityLetterReq municipalityLetterRequest,
                                                                     List<MedComEmergencyMunicipalityLetter> municipalityLetters) {
        EmergencyMunicipalityLetterRequestStatusDTO dto = new EmergencyMunicipalityLetterRequestStatusDTO();
        // A later matching letter overwrites an earlier one. The main recipient is tested first,
        // so a letter that matches both counts only for recipientStatus. For example, with letter
        // A for the recipient and letter B for the copy organization, the statuses become A's and
        // B's.
        for (MedComEmergencyMunicipalityLetter letter : municipalityLetters) {
            if (municipalityLetterRequest.getRecipient().equalIdParts(letter.getRecipient())) {
                dto.recipientStatus = letter.getStatus();
            } else if (municipalityLetterRequest.getCommMsgCopy().equalIdParts(letter.getRecipient())) {
                dto.recipientCopyStatus = letter.getStatus();
            }
        }
        return dto;
    }
}
