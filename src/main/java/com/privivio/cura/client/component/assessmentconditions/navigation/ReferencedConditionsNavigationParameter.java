/*
 * Carries a referenced-conditions type and a conditions code to a read-only screen; both are set
 * once in the constructor and read back through getters.
 */
package com.privivio.cura.client.component.assessmentconditions.navigation;

import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedConditionsType;

public class ReferencedConditionsNavigationParameter extends ReadOnlyNavigationParameter {

    private final ReferencedConditionsType conditionsType;
    private final String conditionsCode;

    public ReferencedConditionsNavigationParameter(ReferencedConditionsType conditionsType, String conditionsCode) {
        // Passes null to the base constructor, so no resource ID is given; only the two fields
        // below describe what to show.
        super(null);
        this.conditionsType = conditionsType;
        this.conditionsCode = conditionsCode;
    }

    public ReferencedConditionsType getConditionsType() {
        return conditionsType;
    }

    public String getConditionsCode() {
        return conditionsCode;
    }
}
