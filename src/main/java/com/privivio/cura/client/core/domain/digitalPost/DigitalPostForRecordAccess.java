/*
 * Adds client timestamps and the inbound communications that answer the post to the full digital
 * post view.
 */
package com.privivio.cura.client.core.domain.digitalPost;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.inboundCommunication.InboundCommunicationDTO;

import java.util.List;

public class DigitalPostForRecordAccess extends DigitalPostDTO {

    public ClientTimestampsDTO clientTimestampsDTO;

    public List<InboundCommunicationDTO> inboundCommunications;

}
