/*
 * Builds the short card-list view of digital post, either from a draft request or from a sent
 * outbound communication. The list method finds each sent item's responses by its request's id
 * part in the multimap and passes them to the per-item mapper. That mapper takes the recipient
 * name from a caller-supplied organization map, not from the embedded request. Both per-item
 * mappers copy reason references as ids and compute the status through
 * DigitalPostComputedStatusEnum, but from different status types.
 */
package com.privivio.cura.client.core.domain.digitalPost;

import com.google.common.collect.Iterables;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.inboundCommunication.InboundCommunicationCardItemDTOMapper;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.DigitalPostInboundCommunication;
import com.privivio.cura.services.api.resources.wrapper.DigitalPostOutboundCommunication;
import com.privivio.cura.services.api.resources.wrapper.GenericCommunicationRequest;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class DigitalPostCardItemDTOMapper {

    public static List<DigitalPostCardItemDTO> toDTOs(List<DigitalPostOutboundCommunication> sentDigitalPostList, Map<String, CuraOrganization> idToOrganizationMap,
                                                      MultiMap<String, DigitalPostInboundCommunication> requestIdToInboundsCommunicationMap) {

        return sentDigitalPostList.stream()
                .map(sentDigitalPost -> {
                    // The multimap key is the bare id part of the referenced request, so the
                    // caller must key the responses the same way for them to be found.
                    String requestId = sentDigitalPost.getRequestDetail().getId().getIdPart();
                    Collection<DigitalPostInboundCommunication> responses = requestIdToInboundsCommunicationMap.get(requestId);

                    return toDTO(sentDigitalPost, idToOrganizationMap, responses);
                })
                .collect(Collectors.toList());

    }

    /**
     * Maps a request that has no outbound communication yet; the recipient comes from the resource
     * embedded in the reference, and the response list stays null.
     */
    public static DigitalPostCardItemDTO toDTO(GenericCommunicationRequest unattachedGenericCommunicationRequest) {

        DigitalPostCardItemDTO digitalPostCardItemDTO = new DigitalPostCardItemDTO();

        digitalPostCardItemDTO.id = new FHIRId(unattachedGenericCommunicationRequest.getId());

        // With no recipients the name stays null; with more than one, Guava's getOnlyElement
        // throws IllegalArgumentException.
        if (!unattachedGenericCommunicationRequest.getRecipients().isEmpty()) {
            CuraOrganization recipientOrganization = Iterables.getOnlyElement(unattachedGenericCommunicationRequest.getRecipients()).getResource(CuraOrganization.class);
            digitalPostCardItemDTO.recipientName = recipientOrganization.getName();
        }

        digitalPostCardItemDTO.subject = unattachedGenericCommunicationRequest.getMessageSubject();

        // Uses the request-status overload, so a request with a null status shows as PINNED.
        digitalPostCardItemDTO.status = DigitalPostComputedStatusEnum.fromStatus(unattachedGenericCommunicationRequest.getStatus());

        digitalPostCardItemDTO.requestedDate = unattachedGenericCommunicationRequest.getRequestedOn();

        digitalPostCardItemDTO.reasonReferences = unattachedGenericCommunicationRequest.getReasonReferences().stream().map(ref -> new FHIRId(ref.getId())).collect(Collectors.toList());

        return digitalPostCardItemDTO;
    }

    /**
     * The request detail must carry the included GenericCommunicationRequest resource; otherwise
     * IllegalArgumentException is thrown before anything is built.
     */
    public static DigitalPostCardItemDTO toDTO(DigitalPostOutboundCommunication sentDigitalPost, Map<String, CuraOrganization> idToOrganizationMap,
                                               Collection<DigitalPostInboundCommunication> relatedResponses) {

        GenericCommunicationRequest genericCommunicationRequest = sentDigitalPost.getRequestDetail().getResource(GenericCommunicationRequest.class);
        if (genericCommunicationRequest == null) {
            throw new IllegalArgumentException("The DigitalPostOutboundCommunication MUST have the requestDetail included");
        }

        DigitalPostCardItemDTO digitalPostCardItemDTO = new DigitalPostCardItemDTO();

        digitalPostCardItemDTO.id = new FHIRId(sentDigitalPost.getId());

        // Exactly one recipient is required here, and its id part must be a key of
        // idToOrganizationMap, because the organization looked up there is dereferenced directly.
        CuraOrganization recipientOrganization = idToOrganizationMap.get(Iterables.getOnlyElement(genericCommunicationRequest.getRecipients()).getId().getIdPart());
        digitalPostCardItemDTO.recipientName = recipientOrganization.getName();

        digitalPostCardItemDTO.subject = genericCommunicationRequest.getMessageSubject();

        // Status comes from the outbound communication, not the request, so a null status maps to
        // FAILED through the communication-status overload.
        digitalPostCardItemDTO.status = DigitalPostComputedStatusEnum.fromStatus(sentDigitalPost.getStatus());

        digitalPostCardItemDTO.requestedDate = genericCommunicationRequest.getRequestedOn();

        digitalPostCardItemDTO.inboundCommunicationCardItemList =   InboundCommunicationCardItemDTOMapper.toDTOs(relatedResponses);

        digitalPostCardItemDTO.reasonReferences = genericCommunicationRequest.getReasonReferences().stream().map(ref -> new FHIRId(ref.getId())).collect(Collectors.toList());

        return digitalPostCardItemDTO;
    }
}
