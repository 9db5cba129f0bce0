/*
 * Holds the identifier, received date, status and subject of one inbound communication in summary
 * form.
 */
package com.privivio.cura.client.core.domain.inboundCommunication;

import ca.uhn.fhir.model.dstu2.valueset.CommunicationStatusEnum;

import com.privivio.cura.client.core.domain.common.FHIRId;

import java.util.Date;

public class InboundCommunicationCardItemDTO {
    public FHIRId id;
    public Date receivedDate;
    public CommunicationStatusEnum status;
    public String subject;
}
