/*
 * Manages residence locations through the FHIR service wrapper. It covers saving with a read-back,
 * reads by id, bulk lookups by ids or references, stay lookups, a guarded delete, and a search
 * under a housing unit by optional residence and tenancy numbers. Deletion is refused while any
 * housing stay points at the residence. Search criteria are built from only the filters that were
 * actually given.
 */
package com.privivio.cura.client.core.service.fhir.housingunit;

import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.StringClientParam;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraHousingStay;
import com.privivio.cura.services.api.resources.wrapper.CuraResidenceLocation;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class HousingResidenceLocationService {

    private final FhirServiceWrapper fhirServiceWrapper;

    @Inject
    public HousingResidenceLocationService(final FhirServiceWrapper fhirServiceWrapper) {
        this.fhirServiceWrapper = fhirServiceWrapper;
    }

    public CuraResidenceLocation saveResidenceLocation(CuraResidenceLocation residence) throws ServiceException {
        // Reads the resource back by its id, which the object must carry after the transaction, so
        // callers receive it with partOf included.
        fhirServiceWrapper.saveResourceBundleInTransaction(residence);

        return getResidenceLocation(residence.getId());
    }

    public CuraResidenceLocation getResidenceLocation(IdDt reference) throws ServiceException {
        // Asks for the partOf include so the parent unit comes back in the same read.
        return fhirServiceWrapper.readWithId(CuraResidenceLocation.class, reference, Collections.singletonList(CuraResidenceLocation.INCLUDE_PARTOF));
    }

    public List<CuraResidenceLocation> getResidenceLocations(List<IdDt> references) throws ServiceException {
        if (references.isEmpty()) {
            // Returns a new mutable list, whereas getResidences on references returns an immutable
            // empty list.
            return new ArrayList<>();
        }
        List<String> ids = new ArrayList<>();
        // Keeps only the id part, dropping the resource type and the version. For example,
        // Location/7/_history/3 becomes "7".
        for (IdDt ref : references) {
            ids.add(ref.getIdPart());
        }

        // Uses the matches() modifier with the partOf include, whereas the reference-based
        // getResidences uses matchesExactly with no includes.
        return fhirServiceWrapper.searchForType(CuraResidenceLocation.class, Collections.singletonList(CuraResidenceLocation.INCLUDE_PARTOF),
                CuraResidenceLocation.RES_ID.matches().values(ids));
    }
    
    public List<CuraResidenceLocation> getResidences(List<Reference<CuraResidenceLocation>> references) throws ServiceException {
        // An empty list returns at once without a server call.
        if (references.isEmpty()) {
            return Collections.emptyList();
        }

        List<String> ids = FHIRResourceHelper.getIdsFromReferences(references);

        return fhirServiceWrapper.searchForType(CuraResidenceLocation.class, Collections.emptyList(),
                CuraResidenceLocation.RES_ID.matchesExactly().values(ids));
    }

    public List<CuraHousingStay> getStaysByResidence(IdDt residenceId) throws ServiceException {
        return fhirServiceWrapper.searchForType(CuraHousingStay.class,
                CuraHousingStay.RESIDENCE.hasId(residenceId));
    }

    public void deleteResidenceLocation(CuraResidenceLocation residence) throws ServiceException {
        List<CuraHousingStay> stays = getStaysByResidence(residence.getId());
        // Even one stay referencing the residence blocks deletion with a ServiceException.
        if (stays.size() > 0) {
            throw new ServiceException("Residence is in use and can not be deleted");
        } else {
            fhirServiceWrapper.deleteResource(residence);
        }
    }

    public List<CuraResidenceLocation> getResidences(IdDt unitId, String residenceNumber, String tenancyNumber) throws ServiceException {
        // Always filters by the unit. The residence and tenancy numbers only narrow the search
        // when they are non-blank.
        ICriterion<?>[] searchCriteria = getSearchCriteria(unitId, residenceNumber, tenancyNumber);

        return fhirServiceWrapper.searchForType(CuraResidenceLocation.class, searchCriteria);
    }

    private ICriterion<?>[] getSearchCriteria(IdDt unitId, String residenceNumber, String tenancyNumber) {
        List<ICriterion<?>> criteria = new ArrayList<>();
        // unitId is required, since its id part is read unconditionally.
        criteria.add(CuraResidenceLocation.PARTOF.hasId(unitId.getIdPart()));
        // With one argument, isNoneBlank is true only for text that is non-null, non-empty and not
        // only whitespace. For example, "  " adds no filter, while "12A" adds an exact
        // residenceNumber match.
        if (StringUtils.isNoneBlank(residenceNumber)) {
            criteria.add(new StringClientParam("residenceNumber").matchesExactly().value(residenceNumber));
        }
        if (StringUtils.isNoneBlank(tenancyNumber)) {
            criteria.add(new StringClientParam("tenancyNumber").matchesExactly().value(tenancyNumber));
        }
        // Sizes the array to the criteria count, between one and three, so toArray fills it in
        // place.
        ICriterion<?> booleanParameters[] = new ICriterion[criteria.size()];
        return criteria.toArray(booleanParameters);
    }

    private List<String> convertToStringIds(List<Reference<CuraResidenceLocation>> referenceList) {
        List<String> ids = new ArrayList<>(referenceList.size());

        for (Reference<CuraResidenceLocation> reference: referenceList) {
            ids.add(reference.getId().getIdPart());
        }

        return ids;
    }

}
