/*
 * Carries, as a serializable value, the id of either a functioning condition or a functional area
 * document taken from a reference; the two factory methods differ only in the reference type they
 * accept.
 */
package com.privivio.cura.client.component.clinicalimpression.functionalabilities;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningConditionGroup;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.io.Serializable;

public class FunctionalConditionScroller implements Serializable {
    public final IdDt conditionOrAreaDocId;

    /**
     * Private, so instances come only from the two factories, each of which takes the id from the
     * given reference.
     */
    private FunctionalConditionScroller(IdDt conditionOrAreaDocId) {
        this.conditionOrAreaDocId = conditionOrAreaDocId;
    }

    public static FunctionalConditionScroller forCondition(Reference<CuraFunctioningCondition> conditionRef) {
        return new FunctionalConditionScroller(conditionRef.getId());
    }

    public static FunctionalConditionScroller forAreaDoc(Reference<CuraFunctioningConditionGroup> conditionRef) {
        return new FunctionalConditionScroller(conditionRef.getId());
    }
}
