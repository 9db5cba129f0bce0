/*
 * Asks the FMK backend, through FMKFhirServiceWrapper, whether a citizen is registered to the
 * municipality in the context of a practitioner, and turns the answer into a
 * RegisteredResponseEnum with three outcomes.
 */
package com.privivio.cura.client.core.service.fhir.fmkservices;

import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.server.exceptions.PreconditionFailedException;

import com.privivio.cura.client.core.domain.affiliationcleanup.RegisteredResponseEnum;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.services.api.resources.TaldaVanConstants;
import com.privivio.cura.services.api.resources.wrapper.CuraIntMedicationBundle;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FmkRegistrationSearchService {
    private final FMKFhirServiceWrapper fmkFhirServiceWrapper;
    private final FhirServiceWrapper fhirServiceWrapper;


    @Inject
    public FmkRegistrationSearchService(FMKFhirServiceWrapper fmkFhirServiceWrapper, FhirServiceWrapper fhirServiceWrapper) {
        this.fmkFhirServiceWrapper = fmkFhirServiceWrapper;
        this.fhirServiceWrapper = fhirServiceWrapper;
    }

    /**
     * Returns REGISTERED or NOT_REGISTERED from the flag on the first returned bundle, so the
     * search must return at least one bundle. It returns FMK_CONNECTION_ISSUE when the failure is
     * a precondition failure and rethrows any other ServiceException.
     */
    public RegisteredResponseEnum isRegisteredToMunicipality(FHIRId citizenId, String practitionerId) throws ServiceException {
        List<ICriterion> terms = new ArrayList<>();
        // The query parameter selects the named search operation, and the other two criteria carry
        // its arguments as string matches.
        terms.add(TaldaVanConstants.QUERY_PARAM.matches().value("searchFmkRegistration"));
        // Only the id part of the FHIRId is sent, not the full reference.
        terms.add(new StringClientParam("citizenId").matches().value(citizenId.getIdPart()));
        terms.add(new StringClientParam("practitionerId").matches().value(practitionerId));
        try {
            // The criteria list is turned into an array of exactly three elements, the form
            // searchForType takes.
            List<CuraIntMedicationBundle> fmkRegistrationHolderBundle = fmkFhirServiceWrapper.searchForType(CuraIntMedicationBundle.class, null, terms.toArray(new ICriterion[terms.size()]));
            boolean isRegisteredToMunicipality = fmkRegistrationHolderBundle.get(0).getIsRegisteredToMunicipality();
            if (isRegisteredToMunicipality) {
                return RegisteredResponseEnum.REGISTERED;
            } else {
                return RegisteredResponseEnum.NOT_REGISTERED;
            }
        } catch (ServiceException e) {
            // HAPI FHIR raises PreconditionFailedException for an HTTP 412 response. When it is
            // the cause of the failure, the method reports a connection issue instead of throwing.
            if (e.getCause() instanceof PreconditionFailedException) {
                return RegisteredResponseEnum.FMK_CONNECTION_ISSUE;
            } else {
                throw e;
            }
        }
    }
}
