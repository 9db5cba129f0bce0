/*
 * Turns a generic composite element into a CodingWrapper only when it is a DSTU2 CodingDt. Any
 * other type, including null, yields null, so callers must check the result.
 */
package com.privivio.cura.platform.services.dstu2support;

import ca.uhn.fhir.model.dstu2.composite.CodingDt;

import com.privivio.cura.platform.services.fhirversionsupport.element.CodingWrapper;
import com.privivio.cura.platform.services.fhirversionsupport.element.FhirElementSupport;

import org.hl7.fhir.instance.model.api.ICompositeType;

public class Dstu2FhirElementSupport implements FhirElementSupport {
    @Override
    public CodingWrapper getWrapCodingOrNull(ICompositeType codingElement) {
        if (codingElement instanceof CodingDt) {
            return new CodingWrapperDstu2((CodingDt) codingElement);
        } else {
            return null;
        }
    }
}
