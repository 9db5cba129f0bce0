/*
 * Abstract base for outgoing forward communication models. The communication type is passed up to
 * GenericCommunication when the object is constructed. Subclasses must supply the wrapped
 * resource, the recipient id and the id of the original communication being forwarded.
 */
package com.privivio.cura.client.core.domain.communication.forwardcorrespondence;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.communication.GenericCommunication;
import com.privivio.cura.client.core.domain.communication.GenericCommunicationType;
import com.privivio.cura.services.api.resources.FhirWrapper;

/**
 * Abstract class for models working on forward communication objects
 * <p/>
 */
public abstract class OutgoingForwardCommunicationRequestModel extends GenericCommunication {
    
    protected OutgoingForwardCommunicationRequestModel(GenericCommunicationType communicationType) {
        super(communicationType);
    }
    
    @Override
    public abstract FhirWrapper getResource();
    
    public abstract IdDt getRecipient();

    public abstract String getOriginalCommunicationId();
}
