/*
 * Service provider that binds the DSTU2 support classes to FhirVersionEnum.DSTU2. Each getter
 * returns a new object, but the context holder keeps its contexts and parser caches in static
 * fields, so every holder returned shares them.
 */
package com.privivio.cura.platform.services.dstu2support;

import ca.uhn.fhir.context.FhirVersionEnum;

import com.privivio.cura.platform.services.fhirversionsupport.FhirContextHolder;
import com.privivio.cura.platform.services.fhirversionsupport.FhirResourceSupport;
import com.privivio.cura.platform.services.fhirversionsupport.element.FhirElementSupport;
import com.privivio.cura.platform.services.fhirversionsupport.spi.FhirVersionSupportService;

public class Dstu2FhirVersionSupportProvider implements FhirVersionSupportService {

    @Override
    public FhirVersionEnum getFhirVersion() {
        return FhirVersionEnum.DSTU2;
    }

    @Override
    public FhirContextHolder getContextHolder() {
        return new Dstu2ContextHolder();
    }

    @Override
    public FhirResourceSupport getFhirResourceSupport() {
        return new Dstu2FhirResourceSupport();
    }

    @Override
    public FhirElementSupport getFhirElementSupport() {
        return new Dstu2FhirElementSupport();
    }
}
