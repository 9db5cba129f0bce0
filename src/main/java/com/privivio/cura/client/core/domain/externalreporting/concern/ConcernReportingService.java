package com.privivio.cura.client.core.domain.externalreporting.concern;

import com.privivio.cura.client.core.dto.DTOService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.usercontext.UserContext;

import javax.inject.Inject;

/**
 * The service behind concern reporting (ConcernReportingMapper's questionnaire responses). No
 * screen of this version calls it; its constructor is the one ConcernReportingService_Factory
 * builds it with, and it holds only those dependencies.
 */
public class ConcernReportingService {

    private final FhirServiceWrapper fhirServiceWrapper;
    private final UserContext userContext;
    private final TimestampService timestampService;
    private final DTOService dtoService;

    /**
     * The dependency injector builds this through its constructor, so changing the parameters
     * changes what it must supply.
     */
    @Inject
    public ConcernReportingService(FhirServiceWrapper fhirServiceWrapper, UserContext userContext, TimestampService timestampService, DTOService dtoService) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.userContext = userContext;
        this.timestampService = timestampService;
        this.dtoService = dtoService;
    }
}
