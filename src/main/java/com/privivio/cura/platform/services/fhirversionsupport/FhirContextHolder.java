/*
 * Declares getters for two HAPI FHIR contexts, named basic and cura, and for two parsers named the
 * same way.
 */
package com.privivio.cura.platform.services.fhirversionsupport;

import ca.uhn.fhir.context.FhirContext;
import ca.uhn.fhir.parser.IParser;

public interface FhirContextHolder {
   FhirContext getBasicContext();

   IParser getBasicParser();

   FhirContext getCuraContext();

   IParser getCuraParser();
}
