/*
 * Builds an in-memory set of sample requests and cases for one citizen. Ownership varies between
 * the logged-in practitioner, the logged-in organization and nobody, so views that filter by
 * ownership and active cases have something to show. The entry point reads both login references
 * from the user context once and passes them to two builders: one for requests without cases, one
 * for requests with active cases. Nothing here saves the resources; the combined list is only
 * returned to the caller.
 */
package com.privivio.cura.client.core.domain.request;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.valueset.EpisodeOfCareStatusEnum;

import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCase;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraRequest;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.RequestType;
import com.privivio.cura.services.api.valuesets.TaskStatus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

public class TestRequestAndCaseCreator {
    private final UserContext userContext;

    @Inject
    public TestRequestAndCaseCreator(UserContext userContext) {
        this.userContext = userContext;
    }

    /**
     * Returns 16 resources in a fixed order: four requests without cases, then each request with
     * active cases followed by its own cases (5 + 5 + 2). The external organization is set as
     * requester on every request.
     */
    public List<FhirWrapper> createUserRelevantRequestsAndCasesForCitizen(Reference<CuraCitizen> citizenReference,
            Reference<CuraExternalOrganization> externalOrganizationReference) {

        Reference<CuraPractitioner> loginPractitioner = userContext.getPractitionerReference();
        Reference<CuraOrganization> loginOrganization = userContext.getLoginOrganization();
        List<FhirWrapper> createdResources = new ArrayList<>();
        createdResources.addAll(generateRequestsWithoutActiveCases(citizenReference, loginOrganization, loginPractitioner,
                externalOrganizationReference));
        createdResources.addAll(generateRequestsWithActiveCases(citizenReference, loginOrganization, loginPractitioner,
                externalOrganizationReference));
        return createdResources;
    }

    private List<FhirWrapper> generateRequestsWithoutActiveCases(Reference<CuraCitizen> citizenReference,
            Reference<CuraOrganization> loginOrganization, Reference<CuraPractitioner> loginPractitioner,
            Reference<CuraExternalOrganization> externalOrganizationReference) {

        List<FhirWrapper> requestWithoutActiveCases = new ArrayList<>();
        // Open request owned by the practitioner only.
        requestWithoutActiveCases.add(generateRequestFor(citizenReference, null, loginPractitioner,
                externalOrganizationReference));

        // Same ownership, but marked COMPLETED after creation so it is no longer active.
        CuraRequest closedRequest = generateRequestFor(citizenReference, null, loginPractitioner,
                externalOrganizationReference);
        closedRequest.setStatus(TaskStatus.COMPLETED);
        requestWithoutActiveCases.add(closedRequest);

        // Owned by the organization only.
        requestWithoutActiveCases.add(generateRequestFor(citizenReference, loginOrganization, null,
                externalOrganizationReference));

        // No owner at all.
        requestWithoutActiveCases.add(generateRequestFor(citizenReference, null, null,
                externalOrganizationReference));
        return requestWithoutActiveCases;
    }

    private List<FhirWrapper> generateRequestsWithActiveCases(Reference<CuraCitizen> citizenReference,
            Reference<CuraOrganization> loginOrganization, Reference<CuraPractitioner> loginPractitioner,
            Reference<CuraExternalOrganization> externalOrganizationReference) {

        List<FhirWrapper> requestsWithActiveCases = new ArrayList<>();
        // t1 is owned by both the organization and the practitioner and gets four active cases.
        CuraRequest t1 = generateRequestFor(citizenReference, loginOrganization, loginPractitioner,
                externalOrganizationReference);
        List<CuraCase> activeCasesForT1 = createCasesForRequest(t1, citizenReference, loginOrganization, loginPractitioner);
        requestsWithActiveCases.add(t1);
        requestsWithActiveCases.addAll(activeCasesForT1);

        // t2 has only the organization as owner, yet two of its four cases still name the
        // practitioner as care manager.
        CuraRequest t2 = generateRequestFor(citizenReference, loginOrganization, null,
                externalOrganizationReference);
        List<CuraCase> activeCasesForT2 = createCasesForRequest(t2, citizenReference, loginOrganization, loginPractitioner);
        requestsWithActiveCases.add(t2);
        requestsWithActiveCases.addAll(activeCasesForT2);

        // t3 gets a single active case with no care manager.
        CuraRequest t3 = generateRequestFor(citizenReference, loginOrganization, null,
                externalOrganizationReference);
        CuraCase activeCases = generateCaseFor(t3.getReference(), citizenReference, loginOrganization, null);
        requestsWithActiveCases.add(t3);
        requestsWithActiveCases.add(activeCases);

        return requestsWithActiveCases;
    }

    /**
     * Four active cases for the request: the first two name the practitioner as care manager, the
     * last two have none, and all are managed by the given organization.
     */
    private List<CuraCase> createCasesForRequest(CuraRequest request, Reference<CuraCitizen> citizenReference,
            Reference<CuraOrganization> loginOrganization, Reference<CuraPractitioner> loginPractitioner) {
        List<CuraCase> cases = new ArrayList<>();
        cases.add(generateCaseFor(request.getReference(), citizenReference, loginOrganization, loginPractitioner));
        cases.add(generateCaseFor(request.getReference(), citizenReference, loginOrganization, loginPractitioner));

        cases.add(generateCaseFor(request.getReference(), citizenReference, loginOrganization, null));
        cases.add(generateCaseFor(request.getReference(), citizenReference, loginOrganization, null));

        return cases;
    }

    private CuraRequest generateRequestFor(Reference<CuraCitizen> citizenReference,
            Reference<CuraOrganization> loginOrganization,
            Reference<CuraPractitioner> loginPractitioner,
            Reference<CuraExternalOrganization> externalOrganizationReference) {

        // Every sample request starts IN_PROGRESS, of type TELEPHONE, dated now; owner and
        // requester arguments are passed through even when null.
        CuraRequest request = new CuraRequest();
        request.setCitizen(citizenReference);
        request.setOrganizationOwner(loginOrganization);
        request.setPractitionerOwner(loginPractitioner);
        // The display label gets a random number from 0 to 999 so sample requests can be told
        // apart in lists; two requests can still draw the same number.
        request.setReferredFrom(new Coding<>("http://fs3.nu/cs/A", "A9")
                .setDisplay("Request" + new Random().nextInt(1000)));
        request.setRequestDate(new Date());
        request.setRequesterAsExternalOrganization(externalOrganizationReference);
        request.setStatus(TaskStatus.IN_PROGRESS);
        request.setType(RequestType.TELEPHONE);
        return request;
    }

    private CuraCase generateCaseFor(Reference<CuraRequest> request, Reference<CuraCitizen> citizenReference,
            Reference<CuraOrganization> loginOrganization, Reference<CuraPractitioner> loginPractitioner) {
        // Every sample case is ACTIVE, linked to the request and the citizen, and carries the same
        // fixed case type coding.
        CuraCase practicalCase = new CuraCase();
        practicalCase.setRequest(request);
        practicalCase.setCitizen(citizenReference);
        practicalCase.setManagingOrganization(loginOrganization);
        practicalCase.setCareManager(loginPractitioner);
        practicalCase.setStatus(EpisodeOfCareStatusEnum.ACTIVE);
        practicalCase.setType(new CodeableConceptDt()
                .addCoding(new CodingDt("http://curafhir.dk/cs/CaseTypes", "PersonalCareSEL")
                        .setDisplay("Personlig Pleje PP SEL § 83.1")));
        return practicalCase;
    }

}
