/*
 * Adds a count parameter to a HAPI FHIR client search. The name is PARAMETER_NAME, and the value
 * is the stored integer written as decimal text; the FhirContext passed in is ignored.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.context.FhirContext;
import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.ICriterionInternal;
import ca.uhn.fhir.rest.gclient.StringClientParam;

/**
 * This criterion should be used to apply the 'count' parameter.
 */
public class CountCriterion implements ICriterion<StringClientParam>, ICriterionInternal {

    public static final String PARAMETER_NAME = "count";

    private Integer count;

    /**
     * The int is boxed when assigned and is set only here, so getCount never returns null.
     */
    public CountCriterion(int count) {
        this.count = count;
    }

    public Integer getCount() {
        return count;
    }

    @Override
    public String getParameterValue(FhirContext theContext) {
        return String.valueOf(count);
    }

    @Override
    public String getParameterName() {
        return PARAMETER_NAME;
    }
}
