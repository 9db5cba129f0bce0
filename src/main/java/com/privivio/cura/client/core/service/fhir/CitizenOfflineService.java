package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.services.api.resources.wrapper.CitizenCareProvider;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * Reads citizens from the offline store, reaching them through their citizen care provider
 * resources.
 */
public class CitizenOfflineService {
    private final FHIRServiceOfflineWrapper fhirServiceOfflineWrapper;

    @Inject
    public CitizenOfflineService(FHIRServiceOfflineWrapper fhirServiceOfflineWrapper) {
        this.fhirServiceOfflineWrapper = fhirServiceOfflineWrapper;
    }

    /**
     * This method returns the list of Citizens that a user can choose from when performing duty-distribution. Note that this is looked up through the citizen-care provider resource,
     * not the citizen.
     *
     * @param careHomeHierarchy ids of the care homes to look up citizens for
     * @return the citizens with a care provider in the care home hierarchy
     */
    public List<Citizen> getCitizensForDutyDistribution(List<String> careHomeHierarchy) throws ServiceException {
        return Citizen.wrapAll(getCitizensByCareHomeIds(careHomeHierarchy));
    }


    /**
     * This method returns a list of Citizens that is starred by the given practitioner. Work is performed on the citizen-care provider resource, not the citizen.
     *
     * @param practitionerReference the practitioner whose starred citizens are returned
     * @param careHomeHierarchy ids of the care homes to look up citizens for
     * @return the starred citizens with a care provider in the care home hierarchy
     */
    public List<Citizen> getMyStarredCitizensOnThisCareHome(Reference<CuraPractitioner> practitionerReference, List<String> careHomeHierarchy) throws ServiceException {
        List<CuraCitizen> curaCitizens = getCitizensByCareHomeIds(careHomeHierarchy);
        // Filtering is done in memory after loading every citizen in the hierarchy; the
        // practitioner reference must be equal to one in the citizen's duty practitioner list.
        return Citizen.wrapAll(curaCitizens.stream().filter(citizen -> citizen.getDutyPractitionerses().contains(practitionerReference)).collect(Collectors.toList()));
    }

    /**
     * A care provider counts as not deleted when the deleted flag is false or missing entirely, so
     * two searches are needed and their results combined.
     */
    private List<CuraCitizen> getCitizensByCareHomeIds(List<String> careHomeHierarchy) throws ServiceException {
        List<CitizenCareProvider> citizenCareProviders = new LinkedList<>();
        // INCLUDE_SUBJECT pulls in the citizen with each care provider, so getResource below can
        // resolve it without another lookup.
        citizenCareProviders.addAll(fhirServiceOfflineWrapper.searchForType(CitizenCareProvider.class,
                Collections.singletonList(CitizenCareProvider.INCLUDE_SUBJECT),
                CitizenCareProvider.ORGANIZATION.hasAnyOfIds(careHomeHierarchy),
                CitizenCareProvider.DELETED.exactly().code(Boolean.toString(false))

        ));
        citizenCareProviders.addAll(fhirServiceOfflineWrapper.searchForType(CitizenCareProvider.class,
                Collections.singletonList(CitizenCareProvider.INCLUDE_SUBJECT),
                CitizenCareProvider.ORGANIZATION.hasAnyOfIds(careHomeHierarchy),
                CitizenCareProvider.DELETED.isMissing(true)
        ));

        // A citizen with several care providers in the hierarchy appears once per provider, so
        // distinct removes the duplicates; first-seen order is kept.
        return (citizenCareProviders.stream()
                .map(citizenCareProvider -> citizenCareProvider.<CuraCitizen>getCitizen().getResource(CuraCitizen.class))
                .distinct()
                .collect(Collectors.toList()));
    }

}
