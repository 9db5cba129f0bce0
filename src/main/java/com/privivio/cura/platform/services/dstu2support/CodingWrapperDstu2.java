/*
 * Adapts a DSTU2 CodingDt to the version-neutral CodingWrapper by forwarding system and code
 * reads. Values are read from the wrapped element on each call, so they track later changes to it.
 */
package com.privivio.cura.platform.services.dstu2support;

import ca.uhn.fhir.model.dstu2.composite.CodingDt;

import com.privivio.cura.platform.services.fhirversionsupport.element.CodingWrapper;

public class CodingWrapperDstu2 implements CodingWrapper {

    private final CodingDt codingElement;

    public CodingWrapperDstu2(CodingDt codingElement) {
        this.codingElement = codingElement;
    }

    @Override
    public String getSystem() {
        return codingElement.getSystem();
    }

    @Override
    public String getCode() {
        return codingElement.getCode();
    }
}
