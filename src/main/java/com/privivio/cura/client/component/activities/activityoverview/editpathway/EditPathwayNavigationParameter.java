/*
 * Navigation parameter for opening an existing pathway for editing; it passes the resource id and
 * origin page straight to the base class.
 */
package com.privivio.cura.client.component.activities.activityoverview.editpathway;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

public class EditPathwayNavigationParameter extends EditNavigationParameter {

    public EditPathwayNavigationParameter(IdDt resourceId, NavigationNameValue originPage) {
        super(resourceId, originPage);
    }
}
