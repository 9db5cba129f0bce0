/*
 * Picks out the procedure requests whose first coding code appears in the assistive aids value
 * set, either as a top-level code or as a direct child of one. The URL is checked before any
 * request is read.
 */
package com.privivio.cura.services.api.integration.medcom;

import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraValueSet;

import java.util.ArrayList;
import java.util.List;

public class MedComAuxiliaries {
    public static final String auxiliariesResourceUrl = "http://curafhir.dk/vs/assistive-aids-activities";

    public static List<CuraGrantedProcedureRequest> getAuxiliaries(
            List<CuraGrantedProcedureRequest> procedureRequests,
            final CuraValueSet auxiliariesValueSet) {

        if (!auxiliariesValueSet.getUrl().equals(auxiliariesResourceUrl)) {
            throw new IllegalArgumentException("The supplied value set was not the assistive aids activities value set!");
        }

        List<CuraGrantedProcedureRequest> list = new ArrayList<>();

        for (CuraGrantedProcedureRequest request : procedureRequests) {

            String code = request.getCode().getCodingFirstRep().getCode();

            // Only two levels are searched. A request whose code matches several entries is added
            // once per match, and the result keeps the input order.
            for (CuraValueSet.ExpansionContains contains : auxiliariesValueSet.getExpansion().getContainses()) {
                if (contains.getCode().equals(code)) {
                    list.add(request);
                } else {
                    for (CuraValueSet.ExpansionContains child : contains.getContainses()) {
                        if (child.getCode().equals(code)) {
                            list.add(request);

                        }
                    }
                }
            }
        }
        return list;
    }
}
