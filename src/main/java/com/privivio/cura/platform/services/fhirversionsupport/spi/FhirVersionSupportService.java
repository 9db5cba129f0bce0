package com.privivio.cura.platform.services.fhirversionsupport.spi;

import ca.uhn.fhir.context.FhirVersionEnum;

import com.privivio.cura.platform.services.fhirversionsupport.FhirContextHolder;
import com.privivio.cura.platform.services.fhirversionsupport.FhirResourceSupport;
import com.privivio.cura.platform.services.fhirversionsupport.element.FhirElementSupport;

/**
 * Provider interface looked up through ServiceLoader by FhirVersionSupport. Each implementation
 * serves the single FHIR version returned by getFhirVersion and hands out that version's context,
 * element and resource support.
 */
public interface FhirVersionSupportService {
   /**
    * Get to what version of FHIR this support is for.
    *
    * @return the fhir version
    */
   FhirVersionEnum getFhirVersion();

   /**
    * Get the holder of FHIR context and parser.
    *
    * @return holder.
    */
   FhirContextHolder getContextHolder();

   /**
    * Holder for element basics that should be different between supported versions.
    *
    * @return the object.
    */
   FhirElementSupport getFhirElementSupport();

   /**
    * Holder for resource basics that should be different between supported versions.
    *
    * @return the object.
    */
   FhirResourceSupport getFhirResourceSupport();
}
