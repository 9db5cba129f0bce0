/*
 * Navigation parameter that carries the current action selection together with a list of condition
 * codes. Both are stored as given and returned unchanged by the getters.
 */
package com.privivio.cura.client.component.triage.navigation;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.navigation.AbstractNavigationParameter;
import com.privivio.cura.services.api.realvaluesets.TriageFSIIICondition;

import java.util.List;

public class TriagePlanEditActionNavigationParameter extends AbstractNavigationParameter {

    private final TriagePlanActionResult current;
    /**
     * The list is kept by reference, so later changes to the caller's list show through
     * getSelectedConditionCodes.
     */
    private final List<CodeDTO<TriageFSIIICondition>> selectedConditionCodes;

    public TriagePlanEditActionNavigationParameter(TriagePlanActionResult current, List<CodeDTO<TriageFSIIICondition>> selectedConditionCodes) {
        this.current = current;
        this.selectedConditionCodes = selectedConditionCodes;
    }

    public TriagePlanActionResult getCurrent() {
        return current;
    }

    public List<CodeDTO<TriageFSIIICondition>> getSelectedConditionCodes() {
        return selectedConditionCodes;
    }
}
