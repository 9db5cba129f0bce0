/*
 * Turns a list of code strings into identifiers under one shared code system, one IdentifierDt per
 * code, in input order.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.base.composite.BaseIdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;

import java.util.ArrayList;
import java.util.List;

public class CodableConceptHelper {
    /**
     * An empty codes list gives an empty result; duplicate codes are kept.
     */
    public static List<BaseIdentifierDt> getBaseIdentifiers(String codeSystem, List<String> codes) {
        List<BaseIdentifierDt> list = new ArrayList<>();
        for (String code : codes) {
            list.add(new IdentifierDt(codeSystem, code));
        }

        return list;
    }
}
