/*
 * Loads a practitioner by id from the offline wrapper and wraps the result in the domain
 * Practitioner type.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;

import javax.inject.Inject;

public class PractitionerOfflineService {
    private final FHIRServiceOfflineWrapper offlineWrapper;

    @Inject
    public PractitionerOfflineService(FHIRServiceOfflineWrapper offlineWrapper) {
        this.offlineWrapper = offlineWrapper;
    }

    public Practitioner getPractitioner(IdDt idFromLoginInfo) throws ServiceException {
        // Any ServiceException from the read passes straight to the caller; no fallback to another
        // source is tried.
        CuraPractitioner curaPractitioner = offlineWrapper.readWithId(CuraPractitioner.class, idFromLoginInfo);
        return new Practitioner(curaPractitioner);
    }
}
