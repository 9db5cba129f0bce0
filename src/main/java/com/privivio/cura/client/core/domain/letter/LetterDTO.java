/*
 * Mutable view of a letter for display, holding its status, failure flag, request date, recipient,
 * context, inbound communication items and template category.
 */
package com.privivio.cura.client.core.domain.letter;

import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.inboundCommunication.InboundCommunicationCardItemDTO;
import com.privivio.cura.services.api.valuesets.LetterTemplateCategoryValueSet;

import java.util.Date;
import java.util.List;

public class LetterDTO {

    public FHIRId id;
    public String title;
    public CommunicationRequestStatusEnum status;
    public String statusDetails;
    public boolean isFailed;
    public Date requestedDate;

    /**
     * Indicates whether the letter is based on a dynamic template
     */
    public boolean isDynamicTemplateLetter;
    public FHIRId context;
    public RecipientDTO recipient;

    public List<InboundCommunicationCardItemDTO> inboundCommunicationCardItemList;

    public LetterTemplateCategoryValueSet letterTemplateCategoryValueSet;

    public LetterDTO() {
    }

    /**
     * Makes a shallow copy: the list, Date, FHIRId and RecipientDTO objects are shared with the
     * source. Changing the list or the date through one object therefore changes the other.
     */
    public LetterDTO(LetterDTO dto) {
        this.id = dto.id;
        this.title = dto.title;
        this.status = dto.status;
        this.statusDetails = dto.statusDetails;
        this.isFailed = dto.isFailed;
        this.requestedDate = dto.requestedDate;

        this.isDynamicTemplateLetter = dto.isDynamicTemplateLetter;
        this.context = dto.context;
        this.recipient = dto.recipient;
        this.inboundCommunicationCardItemList = dto.inboundCommunicationCardItemList;
        this.letterTemplateCategoryValueSet = dto.letterTemplateCategoryValueSet;
    }

}
