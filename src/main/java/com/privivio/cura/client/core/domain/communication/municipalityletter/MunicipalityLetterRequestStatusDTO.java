/*
 * Summarises the delivery status of the letters produced from one request. It keeps one status for
 * the main recipient and one for the copy recipient, matching each letter by recipient id.
 */
package com.privivio.cura.client.core.domain.communication.municipalityletter;

import ca.uhn.fhir.model.dstu2.valueset.CommunicationStatusEnum;

import com.privivio.cura.services.api.resources.wrapper.CuraMunicipalityLetter;
import com.privivio.cura.services.api.resources.wrapper.CuraMunicipalityLetterRequest;

import java.io.Serializable;
import java.util.List;

public class MunicipalityLetterRequestStatusDTO implements Serializable {

    public CommunicationStatusEnum recipientCopyStatus;
    public CommunicationStatusEnum recipientStatus;

    public static MunicipalityLetterRequestStatusDTO mapDTO(CuraMunicipalityLetterRequest municipalityLetterRequest, List<CuraMunicipalityLetter> municipalityLetters) {
        MunicipalityLetterRequestStatusDTO dto = new MunicipalityLetterRequestStatusDTO();
        // Letters that match neither recipient are ignored, and an empty list leaves both statuses
        // null. A later letter for the same recipient overwrites an earlier one. The main
        // recipient is checked first, so if both references point to the same organisation, only
        // recipientStatus is set.
        for (CuraMunicipalityLetter letter : municipalityLetters) {
            if (municipalityLetterRequest.getRecipient().equalIdParts(letter.getRecipient())) {
                dto.recipientStatus = letter.getStatus();
            } else if (municipalityLetterRequest.getCommunicationMessageCopy().equalIdParts(letter.getRecipient())) {
                dto.recipientCopyStatus = letter.getStatus();
            }
        }
        return dto;
    }
}
