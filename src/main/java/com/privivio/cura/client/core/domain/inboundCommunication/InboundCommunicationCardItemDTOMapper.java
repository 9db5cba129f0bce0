/*
 * Maps inbound digital post communications into lightweight summary DTOs, reusing the full
 * mapper's subject rule so both forms read the subject the same way.
 */
package com.privivio.cura.client.core.domain.inboundCommunication;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.services.api.resources.wrapper.DigitalPostInboundCommunication;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class InboundCommunicationCardItemDTOMapper {
    public static List<InboundCommunicationCardItemDTO> toDTOs(Collection<DigitalPostInboundCommunication> inboundCommunicationList) {
        // A null collection maps to an empty list rather than null, so callers can iterate over
        // the result directly.
        if (inboundCommunicationList == null) {
            return Collections.emptyList();
        }
        return inboundCommunicationList.stream()
                .map(InboundCommunicationCardItemDTOMapper::toDTO)
                .collect(Collectors.toList());
    }

    private static InboundCommunicationCardItemDTO toDTO(DigitalPostInboundCommunication inboundCommunication){
        InboundCommunicationCardItemDTO dto = new InboundCommunicationCardItemDTO();
        dto.id = new FHIRId(inboundCommunication.getId());
        dto.receivedDate = inboundCommunication.getReceived();
        dto.status = inboundCommunication.getStatus();
        // The subject is the title of the first payload when that payload is an attachment,
        // otherwise null.
        dto.subject = InboundCommunicationDTOMapper.getInboundCommunicationSubject(inboundCommunication);
        return dto;
    }
}
