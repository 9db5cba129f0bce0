/*
 * Declares one method that maps a FHIR composite type to a CodingWrapper.
 */
package com.privivio.cura.platform.services.fhirversionsupport.element;

import org.hl7.fhir.instance.model.api.ICompositeType;

public interface FhirElementSupport {
   CodingWrapper getWrapCodingOrNull(ICompositeType coding);

}
