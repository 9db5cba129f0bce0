/*
 * Turns letter communication requests, either template-based or dynamic-template ones, into the
 * flat DTOs the client shows in letter lists and on a single letter's page. mapLetterDTOs walks a
 * batch and looks up each letter's inbound replies by the id part of its FHIR id before delegating
 * to mapLetterDTO. mapLetterShowDTO builds the detail view, which carries attachments instead of
 * replies and has no category. Both builders share the same private helpers, so title, failure
 * flag, context and recipient are derived the same way in list and detail views.
 */
package com.privivio.cura.client.core.domain.letter;

import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;

import com.privivio.cura.client.core.domain.attachment.AttachmentReferenceMapper;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.inboundCommunication.InboundCommunicationCardItemDTOMapper;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraDTLetterCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraLetterCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraLetterTemplateBasic;
import com.privivio.cura.services.api.resources.wrapper.DigitalPostInboundCommunication;
import com.privivio.cura.services.api.resources.wrapper.Guardian;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.SupportsLetterCommunicationRequest;
import com.privivio.cura.services.api.valuesets.LetterTemplateCategoryValueSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class LetterDTOMapper {
    /**
     * Output keeps the order of the input letters, one DTO per letter. The reply map is keyed by
     * the request's bare id part, which HAPI gives without resource type or version, so the map's
     * keys must be built the same way to match.
     */
    public static List<LetterDTO> mapLetterDTOs(List<? extends SupportsLetterCommunicationRequest> letters,
                                                MultiMap<String, DigitalPostInboundCommunication> requestIdToInboundsCommunicationMap,
                                                LetterTemplateCategoryValueSet category) {
        List<LetterDTO> result = new ArrayList<>();
        for(SupportsLetterCommunicationRequest letter : letters){
            Collection<DigitalPostInboundCommunication> inboundCommunications = requestIdToInboundsCommunicationMap.get(letter.getId().getIdPart());
            result.add(mapLetterDTO(letter, inboundCommunications, category));
        }
        return result;
    }

    /**
     * The category is not read from the letter but copied from the argument, so every DTO produced
     * by one mapLetterDTOs call carries the same category.
     */
    public static LetterDTO mapLetterDTO(SupportsLetterCommunicationRequest letter, Collection<DigitalPostInboundCommunication> relatedResponses, LetterTemplateCategoryValueSet category) {
        LetterDTO letterDTO = new LetterDTO();

        letterDTO.title = getTitle(letter);
        letterDTO.isDynamicTemplateLetter = getIsDynamicTemplateLetter(letter);
        letterDTO.id = getId(letter);
        letterDTO.context = getContext(letter);
        letterDTO.status = letter.getStatus();
        letterDTO.isFailed = getIsFailed(letter);
        letterDTO.requestedDate = letter.getRequestedOn();
        letterDTO.statusDetails = letter.getStatusDetails();
        letterDTO.recipient = getRecipient(letter);
        letterDTO.inboundCommunicationCardItemList = InboundCommunicationCardItemDTOMapper.toDTOs(relatedResponses);
        letterDTO.letterTemplateCategoryValueSet = category;

        return letterDTO;
    }

    public static LetterShowDTO mapLetterShowDTO(SupportsLetterCommunicationRequest letter) {
        LetterShowDTO letterDTO = new LetterShowDTO();

        letterDTO.title = getTitle(letter);
        letterDTO.isDynamicTemplateLetter = getIsDynamicTemplateLetter(letter);
        letterDTO.id = getId(letter);
        letterDTO.context = getContext(letter);
        letterDTO.status = letter.getStatus();
        letterDTO.isFailed = getIsFailed(letter);
        letterDTO.requestedDate = letter.getRequestedOn();
        letterDTO.statusDetails = letter.getStatusDetails();
        // Only the detail view maps attachments; the list DTO fills inbound-communication cards
        // instead.
        letterDTO.attachments = AttachmentReferenceMapper.mapAll(letter.getLetterAttachments());
        letterDTO.recipient = getRecipient(letter);

        return letterDTO;
    }



    private static FHIRId getId(SupportsLetterCommunicationRequest letter) {
        return new FHIRId(letter.getId());
    }

    /**
     * A letter counts as failed for both FAILED and REJECTED; every other status, including a null
     * one, gives false.
     */
    private static boolean getIsFailed(SupportsLetterCommunicationRequest letter) {
        return letter.getStatus() == CommunicationRequestStatusEnum.FAILED ||
            letter.getStatus() == CommunicationRequestStatusEnum.REJECTED;
    }

    /**
     * Only the first letter context is kept, and a letter with no contexts leaves the DTO's
     * context null rather than empty.
     */
    private static FHIRId getContext(SupportsLetterCommunicationRequest letter) {
        FHIRId context = null;

        if(letter.getLetterContexts().size() > 0){
            context = new FHIRId(letter.getLetterContexts().get(0).getId());
        }

        return context;
    }

    /**
     * Like the context, only the first recipient is shown, so a letter with several recipients
     * displays just that one; no recipients gives null.
     */
    private static RecipientDTO getRecipient(SupportsLetterCommunicationRequest letter) {
        RecipientDTO recipientDTO = null;
        if(letter.getRecipients().size() > 0){
            recipientDTO = RecipientDTO.mapRecipient(letter.getRecipients().get(0));
        }
        return recipientDTO;
    }

    private static String getRecipientDisplay(FhirWrapper recipient) {
        if(recipient instanceof Guardian){
            return ((Guardian) recipient).getGuardianType().name();
        }

        return "";
    }

    /**
     * Template-based letters take the name of their resolved template, or an empty string when the
     * reference holds no CuraLetterTemplateBasic resource. Every other letter is cast to the
     * dynamic-template type and uses its own letter name.
     */
    private static String getTitle(SupportsLetterCommunicationRequest letter) {
        if (letter instanceof CuraLetterCommunicationRequest) {
            CuraLetterTemplateBasic resource = ((CuraLetterCommunicationRequest)letter).getLetterTemplate().getResource(CuraLetterTemplateBasic.class);
            return resource != null ? resource.getName() : "";
        } else {
            return ((CuraDTLetterCommunicationRequest) letter).getLetterName();
        }

    }

    /**
     * Dynamic-template letters are told apart purely by runtime class, the same test getTitle
     * branches on.
     */
    private static boolean getIsDynamicTemplateLetter(SupportsLetterCommunicationRequest letter) {
        return letter instanceof CuraDTLetterCommunicationRequest;
    }

}
