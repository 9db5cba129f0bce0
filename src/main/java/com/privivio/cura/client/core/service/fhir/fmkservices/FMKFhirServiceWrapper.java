/*
 * Points the inherited online FHIR service behaviour at the FMK server. The only thing it adds is
 * that choice of server.
 */
package com.privivio.cura.client.core.service.fhir.fmkservices;

import com.privivio.cura.client.core.configuration.EmulateExpiredLoginTestService;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.service.fhir.CuraFhirContext;
import com.privivio.cura.client.core.service.fhir.CuraFhirServerBase;
import com.privivio.cura.client.core.service.fhir.CuraFhirService;
import com.privivio.cura.client.core.service.fhir.FHIRServiceResourceWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;

import javax.inject.Inject;

public class FMKFhirServiceWrapper extends FhirServiceOnlineWrapper {

    @Inject
    public FMKFhirServiceWrapper(CuraFhirContext curaFhirContext,
                                 CuraFhirService curaFhirService,
                                 FHIRServiceResourceWrapper fhirServiceResourceWrapper,
                                 CuraLogger logger,
                                 EmulateExpiredLoginTestService emulateExpiredLoginTestService) {
        // CuraFhirServerBase.FHIR_FMK_SERVER is inserted as the fourth superclass argument. The
        // other five dependencies pass straight through, in the order the superclass constructor
        // expects.
        super(curaFhirContext, curaFhirService, fhirServiceResourceWrapper, CuraFhirServerBase.FHIR_FMK_SERVER,
                logger, emulateExpiredLoginTestService);
    }
}
