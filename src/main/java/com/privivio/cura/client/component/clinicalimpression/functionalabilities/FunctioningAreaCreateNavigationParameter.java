/*
 * Holds what is needed to start creating a functional area: the chosen area code, the ids of the
 * active conditions, and the navigation target, which is passed to the base class.
 */
package com.privivio.cura.client.component.clinicalimpression.functionalabilities;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.services.api.valuesets.FunctioningConditionGroupValueSet;

import java.util.List;

public class FunctioningAreaCreateNavigationParameter extends CreateNavigationParameter {
    public CodeDTO<FunctioningConditionGroupValueSet> area;
    /**
     * Public and mutable; the constructor stores the given list itself rather than a copy.
     */
    public List<IdDt> activeConditions;

    public FunctioningAreaCreateNavigationParameter(CodeDTO<FunctioningConditionGroupValueSet> area, List<IdDt> activeConditions, NavigationTarget navigationTarget) {
        super(navigationTarget);
        this.area = area;
        this.activeConditions = activeConditions;
    }
}
