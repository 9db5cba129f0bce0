/*
 * Marks a navigation that opens an activity read-only; both constructors only pass the activity
 * request id, with either search values or a navigation target, to ReadOnlyNavigationParameter.
 */
package com.privivio.cura.client.component.activities.activityoverview.editactivity;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;

/**
 * A subclass of the abstract ReadOnlyNavigationParameter
 * which represents a navigation to an activity as <b>read only</b>
 */
public class ReadActivityNavigationParameter extends ReadOnlyNavigationParameter {

    /**
     * Used when the navigation comes with search values.
     */
    public ReadActivityNavigationParameter(final IdDt activityRequestIdDt, final NavigationNameValue searchValues) {
        super(activityRequestIdDt, searchValues);
    }

    /**
     * Used when the navigation comes with an explicit navigation target.
     */
    public ReadActivityNavigationParameter(final IdDt activityRequestIdDt, final NavigationTarget navigationTarget) {
        super(activityRequestIdDt, navigationTarget);
    }
}
