/*
 * Runs an address search on the server as a custom operation. The search text, an optional
 * municipality and the access-address switch are packed into FHIR Parameters and sent through the
 * online wrapper, and the FHIR holder it returns is wrapped in the client-side CuraAddressHolder
 * type.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.dstu2.resource.Parameters;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.services.api.resources.PlatformCustomOperationsConstants;
import com.privivio.cura.services.api.resources.fhir.CuraAddressHolderFHIR;
import com.privivio.cura.services.api.resources.wrapper.CuraAddressHolder;

import javax.inject.Inject;

/**
 * Looks up addresses in DAWA, the national address register, through the server.
 */
public class AddressService {

    private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;

    @Inject
    public AddressService(FhirServiceOnlineWrapper fhirServiceOnlineWrapper) {
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
    }

    /**
     * The addresses matching the free text, optionally only in one municipality; access addresses
     * (without a unit) are included when allowed.
     */
    public CuraAddressHolder getAddressesFromDawa(String queryString, String municipalityCode, boolean allowAccessAddress) throws ServiceException {
        Parameters parameters = new Parameters();
        parameters.addParameter().setName("queryString").setValue(new StringDt(queryString));
        // A null municipality code leaves the parameter out entirely instead of sending an empty
        // value.
        if (municipalityCode != null) {
            parameters.addParameter().setName("municipalityCode").setValue(new StringDt(municipalityCode));
        }
        // The access-address flag is always sent, as true or false.
        parameters.addParameter().setName("allowAccessAddress").setValue(new BooleanDt(allowAccessAddress));
        CuraAddressHolderFHIR result = fhirServiceOnlineWrapper.executeCommandGetResult(PlatformCustomOperationsConstants.SEARCH_ADDRESSES_FROM_DAWA, parameters);
        return new CuraAddressHolder(result);
    }
}
