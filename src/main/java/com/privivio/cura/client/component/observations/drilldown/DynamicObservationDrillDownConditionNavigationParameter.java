/*
 * Navigation parameter that opens the drill-down filtered by condition codes. There are two ways
 * to build it. One takes a single code with its last-assessment date, and triage is always false.
 * The other takes a list of codes with a triage flag, and getLastAssessment then returns null.
 */
package com.privivio.cura.client.component.observations.drilldown;

import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public class DynamicObservationDrillDownConditionNavigationParameter implements NavigationParameter {
    private final List<Coding<?>> conditionCodes;
    private final Date lastAssessment;
    private final boolean navigationFromTriage;

    public DynamicObservationDrillDownConditionNavigationParameter(Coding<?> conditionCode, Date lastAssessment) {
        super();
        // Wraps the single code in an immutable one-element list; a null code gives a list that
        // holds null.
        this.conditionCodes = Collections.singletonList(conditionCode);
        this.lastAssessment = lastAssessment;
        this.navigationFromTriage = false;
    }

    public DynamicObservationDrillDownConditionNavigationParameter(List<Coding<?>> conditionCodes, boolean navigationFromTriage) {
        super();
        // The list is stored by reference, not copied, and it may be mutable.
        this.conditionCodes = conditionCodes;
        this.lastAssessment = null;
        this.navigationFromTriage = navigationFromTriage;
    }

    public List<Coding<?>> getConditionCodes() {
        return conditionCodes;
    }

    public Date getLastAssessment() {
        return lastAssessment;
    }

    public boolean isNavigationFromTriage() {
        return navigationFromTriage;
    }
}
