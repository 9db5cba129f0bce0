/*
 * Converts digital post between the client DTO and FHIR resources in both directions. Drafts are
 * read from a GenericCommunicationRequest with its recipient embedded. Sent items are read from a
 * DigitalPostOutboundCommunication: its included request supplies the content and a caller map
 * supplies the recipient. The public toDTO methods create the DTO and hand it to private fillers,
 * and fromDTO writes the DTO back into an existing request with the text payload first, followed
 * by the attachments.
 */
package com.privivio.cura.client.core.domain.digitalPost;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.google.common.collect.Iterables;
import com.privivio.cura.client.core.domain.attachment.AttachmentReferenceMapper;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.UnfinishedDocumentationDTO;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.DigitalPostOutboundCommunication;
import com.privivio.cura.services.api.resources.wrapper.GenericCommunicationRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class DigitalPostDTOMapper {

    public static DigitalPostDTO toDTO(GenericCommunicationRequest unattachedGenericCommunicationRequest) {
        DigitalPostDTO digitalPostDTO = new DigitalPostDTO();

        toDTO(unattachedGenericCommunicationRequest, digitalPostDTO);

        return digitalPostDTO;
    }

    /**
     * The recipient is optional here: an empty list leaves recipientId and recipientName null,
     * while more than one recipient makes getOnlyElement throw IllegalArgumentException.
     */
    private static void toDTO(GenericCommunicationRequest unattachedGenericCommunicationRequest, DigitalPostDTO digitalPostDTO) {
        digitalPostDTO.id = new FHIRId(unattachedGenericCommunicationRequest.getId());

        digitalPostDTO.citizenId = new FHIRId(unattachedGenericCommunicationRequest.getCitizen().getId());

        if (!unattachedGenericCommunicationRequest.getRecipients().isEmpty()) {
            CuraOrganization recipientOrganization = Iterables.getOnlyElement(unattachedGenericCommunicationRequest.getRecipients()).getResource(CuraOrganization.class);
            digitalPostDTO.recipientId = new FHIRId(recipientOrganization.getId());
            digitalPostDTO.recipientName = recipientOrganization.getName();
        }

        digitalPostDTO.subject = unattachedGenericCommunicationRequest.getMessageSubject();

        if (!unattachedGenericCommunicationRequest.getPayloads().isEmpty()) {
            // The first payload is taken as the message through toString whatever its content
            // type, which matches the text-first order that fromDTO writes.
            digitalPostDTO.message = unattachedGenericCommunicationRequest.getPayloads().get(0).getContent().toString();

            // Attachments are mapped only when a second payload exists; for example, payloads
            // [text, file1, file2] give the message from the text and two attachments. The filter
            // drops the text payload from the attachments.
            if (unattachedGenericCommunicationRequest.getPayloads().size() > 1) {
                List<AttachmentDt> attachmentDtList = unattachedGenericCommunicationRequest.getPayloads().stream()
                        .filter(f -> f.getContent() instanceof AttachmentDt)
                        .map(f -> (AttachmentDt) f.getContent())
                        .collect(Collectors.toList());
                digitalPostDTO.attachments = AttachmentReferenceMapper.mapAll(attachmentDtList);
            }
        }

        digitalPostDTO.status = DigitalPostComputedStatusEnum.fromStatus(unattachedGenericCommunicationRequest.getStatus());

        digitalPostDTO.requestedDate = unattachedGenericCommunicationRequest.getRequestedOn();

        digitalPostDTO.reason = unattachedGenericCommunicationRequest.getReasonCode();

        // Only the draft path fills pinned; the sent path leaves it null.
        digitalPostDTO.pinned = UnfinishedDocumentationDTO.fromUnfinishedResource(unattachedGenericCommunicationRequest);

        digitalPostDTO.reasonReferences = unattachedGenericCommunicationRequest.getReasonReferences().stream().map(ref -> new FHIRId(ref.getId())).collect(Collectors.toList());
    }

    public static DigitalPostDTO toDTO(DigitalPostOutboundCommunication sentDigitalPost, Map<String, CuraOrganization> idToOrganizationMap) {
        DigitalPostDTO digitalPostDTO = new DigitalPostDTO();

        toDTO(sentDigitalPost, idToOrganizationMap, digitalPostDTO);

        return digitalPostDTO;

    }

    /**
     * Unlike the draft path, the recipient is required and is looked up by id part in
     * idToOrganizationMap, which must contain it.
     */
    private static void toDTO(DigitalPostOutboundCommunication sentDigitalPost, Map<String, CuraOrganization> idToOrganizationMap, DigitalPostDTO digitalPostDTO) {

        GenericCommunicationRequest genericCommunicationRequest = sentDigitalPost.getRequestDetail().getResource(GenericCommunicationRequest.class);
        if (genericCommunicationRequest == null) {
            throw new IllegalArgumentException("The DigitalPostOutboundCommunication MUST have the requestDetail included");
        }

        digitalPostDTO.id = new FHIRId(sentDigitalPost.getId());

        digitalPostDTO.citizenId = new FHIRId(genericCommunicationRequest.getCitizen().getId());

        CuraOrganization recipientOrganization = idToOrganizationMap.get(Iterables.getOnlyElement(genericCommunicationRequest.getRecipients()).getId().getIdPart());
        digitalPostDTO.recipientId = new FHIRId(recipientOrganization.getId());
        digitalPostDTO.recipientName = recipientOrganization.getName();

        digitalPostDTO.subject = genericCommunicationRequest.getMessageSubject();

        // Here the message is the value of the first StringDt payload at any position, or null if
        // there is none.
        digitalPostDTO.message = genericCommunicationRequest.getPayloads().stream()
                .filter(f -> f.getContent() instanceof StringDt)
                .map(f -> ((StringDt) f.getContent()).getValue())
                .findFirst()
                .orElse(null);

        if (genericCommunicationRequest.getPayloads().size() > 1) {
            List<AttachmentDt> attachmentDtList = genericCommunicationRequest.getPayloads().stream()
                    .filter(f -> f.getContent() instanceof AttachmentDt)
                    .map(f -> (AttachmentDt) f.getContent())
                    .collect(Collectors.toList());
            digitalPostDTO.attachments = AttachmentReferenceMapper.mapAll(attachmentDtList);
        }

        // Status comes from the outbound communication's status, not the request's.
        digitalPostDTO.status = DigitalPostComputedStatusEnum.fromStatus(sentDigitalPost.getStatus());

        digitalPostDTO.requestedDate = genericCommunicationRequest.getRequestedOn();

        digitalPostDTO.reason = genericCommunicationRequest.getReasonCode();

        digitalPostDTO.reasonReferences = genericCommunicationRequest.getReasonReferences().stream().map(ref -> new FHIRId(ref.getId())).collect(Collectors.toList());
    }


    /**
     * Changes and returns the given request. Citizen, status, reason code and reason references
     * are left as they are, and a null recipientId keeps whatever recipients the request already
     * has.
     */
    public static GenericCommunicationRequest fromDTO(DigitalPostDTO digitalPostDTO, GenericCommunicationRequest genericCommunicationRequest, UserContext userContext) {

        if (digitalPostDTO.recipientId != null) {
            genericCommunicationRequest.setRecipients(Collections.singletonList(digitalPostDTO.recipientId.getReference()));
        }

        genericCommunicationRequest.setMessageSubject(digitalPostDTO.subject);

        List<GenericCommunicationRequest.Payload> payloads = new ArrayList<>();
        // A null message becomes an empty string, so the list always starts with one text payload,
        // which is the payload the draft reader takes as the message.
        payloads.add(payload(new StringDt(digitalPostDTO.message == null ? "" : digitalPostDTO.message)));

        // Null attachments leave only the text payload.
        if (digitalPostDTO.attachments != null) {
            List<GenericCommunicationRequest.Payload> payloadList = AttachmentReferenceMapper.mapAllToFHIR(digitalPostDTO.attachments).stream()
                    .map(DigitalPostDTOMapper::payload)
                    .collect(Collectors.toList());
            payloads.addAll(payloadList);
        }
        genericCommunicationRequest.setPayloads(payloads);

        genericCommunicationRequest.setRequestedOn(digitalPostDTO.requestedDate);

        // Requester and sender are set from the current user context on every call, so saving
        // under another login replaces them.
        genericCommunicationRequest.setRequester(userContext.getPractitionerReference());
        genericCommunicationRequest.setSenderAsOrganization(userContext.getLoginOrganization());
        return genericCommunicationRequest;
    }

    private static GenericCommunicationRequest.Payload payload(IDatatype iDatatype) {
        return new GenericCommunicationRequest.Payload().setContent(iDatatype);
    }
}
