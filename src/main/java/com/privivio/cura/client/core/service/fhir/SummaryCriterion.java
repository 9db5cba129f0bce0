/*
 * Supplies a HAPI FHIR client criterion that adds a query parameter named "summary" to a search.
 * The parameter's value is the code of the wrapped SummaryEnum. The FhirContext passed in is not
 * used.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.context.FhirContext;
import ca.uhn.fhir.rest.api.SummaryEnum;
import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.ICriterionInternal;
import ca.uhn.fhir.rest.gclient.StringClientParam;

public class SummaryCriterion implements ICriterion<StringClientParam>, ICriterionInternal {
    public static final String PARAMETER_NAME = "summary";
    private SummaryEnum summaryEnum;

    public SummaryCriterion(SummaryEnum summary) {
        this.summaryEnum = summary;
    }

    public SummaryEnum getSummary() {
        return summaryEnum;
    }

    @Override
    public String getParameterValue(FhirContext theContext) {
        // getCode yields the code string of the chosen summary mode; for example,
        // SummaryEnum.COUNT gives "count".
        return summaryEnum.getCode();
    }

    @Override
    public String getParameterName() {
        return PARAMETER_NAME;
    }
}
