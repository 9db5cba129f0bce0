package com.privivio.cura.client.core.service.exceptions.observation;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.service.exceptions.ServiceException;

/**
 * An observation can not be deleted because a request's baseline refers to it.
 */
public class ObservationDeleteRequestReferenceValidationException extends ServiceException {

    /**
     * The two ids survive only inside the message. There are no getters, so callers cannot read
     * them back.
     */
    public ObservationDeleteRequestReferenceValidationException(IdDt observationId, IdDt requestId) {
        super("Observation " + observationId + " can not be deleted, it is referenced by request " + requestId);
    }
}
