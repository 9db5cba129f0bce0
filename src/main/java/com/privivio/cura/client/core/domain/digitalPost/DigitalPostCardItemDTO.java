package com.privivio.cura.client.core.domain.digitalPost;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.inboundCommunication.InboundCommunicationCardItemDTO;

import java.util.Date;
import java.util.List;

/**
 * Card-sized summary of one digital post; the request mapper leaves
 * inboundCommunicationCardItemList null, the sent mapper fills it.
 */
public class DigitalPostCardItemDTO {

    public FHIRId id;

    public String subject;

    public String recipientName;

    public DigitalPostComputedStatusEnum status;

    //This is set when the scenario is the outbound communication is sent and the recipient decide to respond to it
    // meaning it can be null
    public List<InboundCommunicationCardItemDTO> inboundCommunicationCardItemList;

    public List<FHIRId> reasonReferences;

    public Date requestedDate;

}
