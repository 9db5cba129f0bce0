/*
 * Holds a coded value as three public strings that can be serialized. Each FHIR-based constructor
 * ends in the three-string constructor. A CodeableConceptDt gives only its first coding, and a
 * CodingDt is first wrapped in a Coding.
 */
package com.privivio.cura.client.core.domain.common;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;

import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.io.Serializable;

public class ValueSetCodeDTO implements Serializable {
    public String code, system, display;

    public ValueSetCodeDTO() {
    }

    public ValueSetCodeDTO(Coding coding) {
        this(coding.getSystem(), coding.getCode(), coding.getDisplay());
    }

    public ValueSetCodeDTO(CodeableConceptDt codeableConceptDt) {
        this(codeableConceptDt.getCodingFirstRep());
    }

    public ValueSetCodeDTO(CodingDt coding) {
        this(new Coding(coding));
    }

    /**
     * Arguments come in system, code, display order, which differs from the field declaration
     * order.
     */
    public ValueSetCodeDTO(String system, String code, String display) {
        this.code = code;
        this.system = system;
        this.display = display;
    }
}
