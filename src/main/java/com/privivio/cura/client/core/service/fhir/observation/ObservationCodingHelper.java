package com.privivio.cura.client.core.service.fhir.observation;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;

public class ObservationCodingHelper {
    /**
     * Joins the non-null codes, each followed by "|". Codes A and B give "A|B|", and no codes give
     * "". The result depends on the order of the codings.
     */
    public static String getHashCode(CodeableConceptDt codeableConceptDt) {
        // This method finds all the codes in the coding array and makes a string.
        StringBuilder returnValue = new StringBuilder();
        for (CodingDt codingDt : codeableConceptDt.getCoding()) {
            if (codingDt.getCode() != null) {
                returnValue.append(codingDt.getCode()).append("|");
            }
        }

        return returnValue.toString();
    }
}
