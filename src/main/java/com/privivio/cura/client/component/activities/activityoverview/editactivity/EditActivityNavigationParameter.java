/*
 * Navigation parameter that carries the id of the activity to edit and a navigation name, passing
 * both unchanged to EditNavigationParameter.
 */
package com.privivio.cura.client.component.activities.activityoverview.editactivity;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

public class EditActivityNavigationParameter extends EditNavigationParameter {
    public EditActivityNavigationParameter(IdDt id, NavigationNameValue navigationNameValue) {
        super(id, navigationNameValue);
    }
}
