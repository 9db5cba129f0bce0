/*
 * Base for every outgoing message entry: it fixes the direction to OUTGOING and leaves id,
 * organization and date to subclasses, which pass their communication type up to
 * GenericCommunication.
 */
package com.privivio.cura.client.core.domain.communication;

import ca.uhn.fhir.model.primitive.IdDt;

import java.util.Date;

public abstract class OutgoingCommunicationModel extends GenericCommunication {


    public OutgoingCommunicationModel(GenericCommunicationType genericCommunicationType) {
        super(genericCommunicationType);
    }

    public abstract IdDt getId();

    @Override
    public abstract IdDt getOrganizationId();

    @Override
    public abstract String getOrganizationName();

    @Override
    public CommunicationDirection getCommunicationDirection() {
        return CommunicationDirection.OUTGOING;
    }

    @Override
    public abstract Date getSendReceiveDate();


    /**
     * Outgoing entries have no payload unless a subclass overrides this.
     */
    public String getMessagePayload() {
        return "";
    }
}
