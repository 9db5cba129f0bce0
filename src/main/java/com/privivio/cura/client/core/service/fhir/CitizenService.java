/*
 * Looks up, wraps and updates citizen resources through a FHIR service wrapper. A lookup by id
 * falls back to an online wrapper when the citizen is not found locally. A citizen's general
 * practitioner is resolved through the external organization service. Identifier searches
 * normalise the CPR value before querying. Update methods save and then read the resource back, so
 * callers receive the stored state rather than the object they passed in.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.resource.Bundle;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.param.DateRangeParam;

import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.common.CitizenDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.util.CollectionUtil;
import com.privivio.cura.client.core.util.CprUtil;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.CuraCitizenDecease;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * Service responsible for handling Citizen requests
 */
public class CitizenService {
    public static final int MAXIMUM_NUMBER_OF_STARRED_CITIZENS = 25;

    /**
     * Shared instance returned by getGeneralPractitioner when the citizen has a practitioner
     * identifier but no organization is found. Callers can recognise it by identity.
     */
    public static final CuraExternalOrganization NO_CAREPROVIDER_RESOURCE_FOUND = new CuraExternalOrganization();
    static {
        // The name carries the message shown when the general practitioner cannot be looked up.
        NO_CAREPROVIDER_RESOURCE_FOUND.setName("Oplysninger om borgerens læge er desværre ikke tilgængelige i øjeblikket.");
    }

    private final FhirServiceWrapper fhirServiceWrapper;
    /**
     * Serves as the fallback in findCitizenById and as the target of the record access query.
     */
    private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;
    private final ExternalOrganizationService externalOrganizationService;

    @Inject
    public CitizenService(FhirServiceWrapper fhirServiceWrapper, FhirServiceOnlineWrapper fhirServiceOnlineWrapper, ExternalOrganizationService externalOrganizationService) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
        this.externalOrganizationService = externalOrganizationService;
    }

    /**
     * Find citizen by cpr number
     */
    public CuraCitizen findCitizenByPersonalIdentificationNumber(Identifier personalIdentification) throws ServiceException {
        // A null identifier returns null without a search.
        if (personalIdentification == null) {
            return null;
        }

        // The value goes through CprUtil.getNormalisedCpr before the exact identifier match, so
        // the search uses the normalised form rather than the raw value.
        IdentifierDt identifier = new IdentifierDt(personalIdentification.getSystem(), CprUtil.getNormalisedCpr(personalIdentification.getValue()));

        List<CuraCitizen> citizen = fhirServiceWrapper.searchForType(CuraCitizen.class,
                CuraCitizen.IDENTIFIER.exactly().identifier(identifier)
        );

        // An empty result gives null. A non-empty result is passed to getOnlyElement, so the
        // search is expected to yield one citizen.
        if (!citizen.isEmpty()) {
            return Iterables.getOnlyElement(citizen);
        }

        return null;
    }

    /**
     * Searches all identifiers in one request and keys each found citizen by the system-and-value
     * string of its stored identifier. Identifiers with no citizen are simply absent from the map.
     * Collectors.toMap throws IllegalStateException if two citizens give the same key.
     */
    public Map<String, Citizen> findCitizenByPersonalIdentificationNumbers(Collection<Identifier> personalIdentificationNumbers) throws ServiceException {
        List<IdentifierDt> identifiers = personalIdentificationNumbers.stream().map(id -> new IdentifierDt(id.getSystem(), CprUtil.getNormalisedCpr(id.getValue()))).collect(Collectors.toList());

        return fhirServiceWrapper.searchForType(CuraCitizen.class, CuraCitizen.IDENTIFIER.exactly().identifiers(identifiers.toArray(new IdentifierDt[0])))
                .stream()
                .collect(Collectors.toMap(citizen -> citizen.getIdentifier().getSystemAndValue(), citizen -> new Citizen(citizen)));
    }

    /**
     * Reads locally first. A null from the local wrapper triggers a second read through the online
     * wrapper, whose result, possibly null, is returned as is.
     */
    public CuraCitizen findCitizenById(IdDt id) throws ServiceException {
        CuraCitizen citizen = fhirServiceWrapper.readWithId(CuraCitizen.class, id);

        // Fetch citizen from the online service if not found in local database.
        if (citizen == null) {
            citizen = fhirServiceOnlineWrapper.readWithId(CuraCitizen.class, id);
        }
        return citizen;
    }

    /**
     * Converts the FHIRId to an IdDt and goes through findCitizenById, so the online fallback
     * applies here too. Returns null when neither source has the citizen.
     */
    public CitizenDTO findCitizenDTOById(FHIRId id) throws ServiceException {
        CuraCitizen citizen = findCitizenById(id.getIdDt());

        if (citizen != null) {
            return CitizenDTO.map(citizen);
        } else {
            return null;
        }
    }

    /**
     * @param ids list of IDs to fetch
     *
     * @return list of citizens with IDs equal to the ids in the IdDt list
     */
    public Collection<CuraCitizen> findCitizensByIds(Collection<IdDt> ids) throws ServiceException {
        // Empty input returns an empty list without a search. Otherwise only the id part of each
        // IdDt is kept, which drops any base or version, and the string variant does the search.
        if (ids.isEmpty()) {
            return Collections.emptyList();
        } else {
            List<String> stringList = new ArrayList<>();
            for (IdDt id : ids) {
                stringList.add(id.getIdPart());
            }
            return findCitizensByIdStrings(stringList);
        }
    }

    /**
     * @param ids list of IDs to fetch
     *
     * @return list of citizens with IDs equal to the ids in the list
     */
    public List<CuraCitizen> findCitizensByIdStrings(Collection<String> ids) throws ServiceException {
        // Guards against empty input so that no search with an empty value list is sent. Unlike
        // findCitizenById, this searches only the local wrapper, with no online fallback.
        if (ids.isEmpty()) {
            return Collections.emptyList();
        } else {
            return fhirServiceWrapper.searchForType(CuraCitizen.class, CuraCitizen.RES_ID.matches().values(new ArrayList<>(ids)));
        }
    }

    /**
     * Returns the general practitioner of a citizen or null if none exists or an NO_CAREPROVIDER_RESOURCE_FOUND if the reference cannot be resolved.
     *
     * @param citizen citizen
     *
     * @return CuraExternalOrganization referencing to the general practitioner
     */
    public CuraExternalOrganization getGeneralPractitioner(Reference<CuraCitizen> citizen) throws ServiceException {
        // The reference must resolve to a citizen, because the result is used directly.
        CuraCitizen curaCitizen = findCitizenByReference(citizen);
        Identifier identifier = curaCitizen.getGeneralPractitionerIdentifier();

        // An identifier that is null or empty counts as no practitioner, so the external lookup is
        // skipped.
        if (identifier == null || identifier.isEmpty()) {
            return null;
        }

        CuraExternalOrganization generalPractitioner = externalOrganizationService.findGeneralPractitioner(identifier);

        return generalPractitioner == null ? NO_CAREPROVIDER_RESOURCE_FOUND : generalPractitioner;
    }

    public CuraCitizen markCitizenAsDeceased(CuraCitizen curaCitizen, Date deceaseDate, String deceaseNote) throws ServiceException {
        // Reads the citizen again by its versionless id, so the decease data goes onto the latest
        // stored version, not onto the instance passed in.
        CuraCitizen citizen = fhirServiceWrapper.readWithId(CuraCitizen.class, curaCitizen.getId().toVersionless());
        CuraCitizenDecease decease = new CuraCitizenDecease();
        decease.setDateTime(deceaseDate);
        decease.setNote(deceaseNote);

        citizen.setDecease(decease);
        fhirServiceWrapper.saveResource(citizen);

        // Reads back by the id of the resource just saved and returns the state after the save.
        return fhirServiceWrapper.readWithId(CuraCitizen.class, citizen.getId());
    }

    public Citizen unmarkCitizenAsDeceased(Citizen citizen) throws ServiceException {
        CuraCitizen curaCitizen = fhirServiceWrapper.readWithId(CuraCitizen.class, citizen.getId().toVersionless());
        // Setting decease to null clears both the date and the note.
        curaCitizen.setDecease(null);
        fhirServiceWrapper.saveResource(curaCitizen);

        // Reads back by versionless id and wraps the newest stored version as a Citizen.
        return Citizen.wrap(fhirServiceWrapper.readWithId(CuraCitizen.class, curaCitizen.getId().toVersionless()));
    }

    /**
     * Saves the given resource as it is and reads it back by its own id.
     */
    public CuraCitizen updateCitizen(CuraCitizen curaCitizen) throws ServiceException {
        fhirServiceWrapper.saveResource(curaCitizen);
        return fhirServiceWrapper.readWithId(CuraCitizen.class, curaCitizen.getId());
    }

    public Citizen updateCitizen(Citizen citizen) throws ServiceException {
        return Citizen.wrap(updateCitizen(citizen.getCuraCitizen()));
    }

    /**
     * All citizens are saved together in one transaction bundle rather than one save each, and
     * nothing is read back.
     */
    public void updateCitizens(List<Citizen> citizen) throws ServiceException {
        fhirServiceWrapper.saveResourceBundleInTransaction(Citizen.unwrapAll(citizen));
    }

    public CuraCitizen findCitizenByReference(Reference<CuraCitizen> currentCitizenReference) throws ServiceException {
        // toUnqualified drops any server base from the reference id, so a reference holding a full
        // URL still reads by resource type and id.
        return fhirServiceWrapper.readWithId(CuraCitizen.class, currentCitizenReference.getId().toUnqualified());
    }

    /**
     * Checks if the citizen is Starred by the practitioner at a care provider matching the care home hierarchy of the logged in person
     */
    public static boolean isStarredByMeOnThisCareHome(CuraCitizen curaCitizen, Reference<CuraPractitioner> practitionerReference, Collection<Reference<CuraOrganization>> citizenCareProviders, Collection<Reference<CuraOrganization>> careHomeHierachy) {
        // Both conditions must hold. The practitioner reference must be among the citizen's duty
        // practitioners, and CollectionUtil.containsAny must hold for the care providers against
        // the hierarchy. The method is static, so it needs no service instance.
        return curaCitizen.getDutyPractitionerses().contains(practitionerReference)
                && CollectionUtil.containsAny(citizenCareProviders, careHomeHierachy);
    }

    @SafeVarargs
    public final Bundle getRecordAccessData(DateRangeParam dateRangeParam, ICriterion... searchParameters) throws ServiceException {
        // Passes the date range and criteria to performTaldaVan on the online wrapper only, so
        // this query never goes through the local wrapper.
        return fhirServiceOnlineWrapper.performTaldaVan(Bundle.class, dateRangeParam, searchParameters);
    }

}
