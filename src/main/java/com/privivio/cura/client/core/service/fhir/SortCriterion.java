/*
 * Wraps a HAPI FHIR SortSpec as a string criterion with the fixed parameter name "sortspec". Its
 * parameter value is only the sort parameter name; the direction and any chained spec can be
 * reached only through getSortSpec.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.context.FhirContext;
import ca.uhn.fhir.rest.api.SortSpec;
import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.ICriterionInternal;
import ca.uhn.fhir.rest.gclient.StringClientParam;

public class SortCriterion implements ICriterion<StringClientParam>, ICriterionInternal {
    public static final String PARAMETER_NAME = "sortspec";
    private SortSpec sortSpec;

    public SortCriterion(SortSpec sortSpec) {
        this.sortSpec = sortSpec;
    }

    public SortSpec getSortSpec() {
        return sortSpec;
    }

    @Override
    public String getParameterValue(FhirContext theContext) {
        // A SortSpec on "date" yields name "sortspec" and value "date", whether it sorts ascending
        // or descending.
        return sortSpec.getParamName();
    }

    @Override
    public String getParameterName() {
        return PARAMETER_NAME;
    }
}
