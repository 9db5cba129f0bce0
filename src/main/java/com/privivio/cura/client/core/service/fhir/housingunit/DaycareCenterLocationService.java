/*
 * Saves, reads, lists and deletes daycare center locations through the FHIR service wrapper. After
 * a save, the center is read back so callers get the stored resource with its partOf parent
 * included. Before a delete, the housing stays that point at the center are searched, and the
 * delete is refused while any exist.
 */
package com.privivio.cura.client.core.service.fhir.housingunit;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraDaycareCenterLocation;
import com.privivio.cura.services.api.resources.wrapper.CuraHousingStay;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class DaycareCenterLocationService {

    private final FhirServiceWrapper fhirServiceWrapper;

    @Inject
    public DaycareCenterLocationService(final FhirServiceWrapper fhirServiceWrapper) {
        this.fhirServiceWrapper = fhirServiceWrapper;
    }

    public CuraDaycareCenterLocation saveDaycareCenter(CuraDaycareCenterLocation daycareCenter) throws ServiceException {
        // The read-back uses daycareCenter.getId(), so the object must carry an id once the
        // transaction has run.
        fhirServiceWrapper.saveResourceBundleInTransaction(daycareCenter);

        return getDaycareCenter(daycareCenter.getId());
    }

    public CuraDaycareCenterLocation getDaycareCenter(IdDt reference) throws ServiceException {
        // Asks for the partOf include so the parent location comes back in the same read.
        return fhirServiceWrapper.readWithId(CuraDaycareCenterLocation.class, reference, Collections.singletonList(CuraDaycareCenterLocation.INCLUDE_PARTOF));
    }

    public List<CuraHousingStay> getStaysByDaycareCenter(IdDt daycareId) throws ServiceException {
        return fhirServiceWrapper.searchForType(CuraHousingStay.class,
                CuraHousingStay.DAYCARECENTER.hasId(daycareId));
    }

    public void deleteDaycareCenterLocation(CuraDaycareCenterLocation daycareCenter) throws ServiceException {
        List<CuraHousingStay> stays = getStaysByDaycareCenter(daycareCenter.getId());
        // Even one referencing stay blocks deletion with a ServiceException, and nothing is
        // deleted.
        if (stays.size() > 0) {
            throw new ServiceException("DaycareCenter is in use and can not be deleted");
        } else {
            fhirServiceWrapper.deleteResource(daycareCenter);
        }
    }

    public List<CuraDaycareCenterLocation> getDaycareCenters(List<Reference<CuraDaycareCenterLocation>> references) throws ServiceException {
        // An empty reference list returns an immutable empty list without contacting the server.
        if (references.isEmpty()) {
            return Collections.emptyList();
        }

        List<String> ids = FHIRResourceHelper.getIdsFromReferences(references);

        // Matches ids exactly and requests no includes, unlike getDaycareCenter.
        return fhirServiceWrapper.searchForType(CuraDaycareCenterLocation.class, Collections.emptyList(),
                CuraDaycareCenterLocation.RES_ID.matchesExactly().values(ids));
    }
}
