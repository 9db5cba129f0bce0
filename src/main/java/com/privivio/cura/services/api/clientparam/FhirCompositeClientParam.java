/*
 * Adds a multi-value form to HAPI's composite search parameter. withValues takes a list of
 * left/right criterion pairs and returns a criterion that keeps the parameter name. That criterion
 * renders its value by building one standard HAPI composite criterion per pair and joining the
 * rendered values with commas, which FHIR search reads as alternatives.
 */
package com.privivio.cura.services.api.clientparam;

import ca.uhn.fhir.context.FhirContext;
import ca.uhn.fhir.rest.gclient.CompositeClientParam;
import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.ICriterionInternal;
import ca.uhn.fhir.rest.gclient.IParam;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Extends {@link CompositeClientParam} with a withValues-method that takes a pair of left and right FhirParams for each value
 * @param <A> left param
 * @param <B> right param
 */
public class FhirCompositeClientParam<A extends IParam, B extends IParam> extends CompositeClientParam<A, B> {

    public FhirCompositeClientParam(String theName) {
        super(theName);
    }

    /**
     * The list is stored, not rendered, so its contents are read only when the request's parameter
     * value is built.
     */
    public ICriterion<? extends IParam> withValues(List<Pair<ICriterion<A>, ICriterion<B>>> values) {
        return new FhirCompositeCriterion<>(getParamName(), values);
    }

    static class FhirCompositeCriterion<A extends IParam, B extends IParam> implements ICriterion<B>, ICriterionInternal {
        private String paramName;
        private List<Pair<ICriterion<A>, ICriterion<B>>> values;

        public FhirCompositeCriterion(String paramName, List<Pair<ICriterion<A>, ICriterion<B>>> values) {
            this.paramName = paramName;
            this.values = values;
        }

        @Override
        public String getParameterValue(FhirContext theContext) {
            // [(l1,r1),(l2,r2)] renders as the value of (l1,r1), a comma, then the value of
            // (l2,r2); an empty list renders as an empty string. The cast relies on HAPI's
            // composite criterion implementing ICriterionInternal.
            return values.stream().map(pair -> new CompositeClientParam<A, B>(paramName)
                            .withLeft(pair.getLeft())
                            .withRight(pair.getRight()))
                    .map(clientParam -> ((ICriterionInternal) clientParam).getParameterValue(theContext))
                    .collect(Collectors.joining(","));
        }

        @Override
        public String getParameterName() {
            return paramName;
        }
    }

}
