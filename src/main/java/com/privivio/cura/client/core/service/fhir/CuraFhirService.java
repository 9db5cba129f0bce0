package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.rest.client.api.IGenericClient;

/**
 * This interface defines the core function of CURA FHIR reference service handling
 *
 * It provides HAPI IGenericClient instances.
 *
 */
public interface CuraFhirService {

    /**
     *
     * @return a default IGenericClient for the FHIR server that contains regular information of the like citizens.
     */
    IGenericClient getClient();

    /**
     *
     *
     * @param fhirServerBase the specific enum of the server that must be used.
     * @return a IGenericClient that will use the specific server base for all calls
     */
    IGenericClient getClient(CuraFhirServerBase fhirServerBase);
}
