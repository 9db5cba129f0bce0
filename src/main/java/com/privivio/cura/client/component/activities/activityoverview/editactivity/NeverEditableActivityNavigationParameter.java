/*
 * Navigation parameter for an activity that can never be edited.
 */
package com.privivio.cura.client.component.activities.activityoverview.editactivity;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;

public class NeverEditableActivityNavigationParameter extends NeverEditableNavigationParameter {

    /**
     * Passes the resource id and the source activity unchanged to the parent parameter type.
     */
    public NeverEditableActivityNavigationParameter(IdDt id, NavigationNameValue sourceActivity) {
        super(id, sourceActivity);
    }
}
