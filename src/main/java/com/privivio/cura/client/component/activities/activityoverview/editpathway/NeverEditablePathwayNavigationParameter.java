/*
 * A navigation parameter that carries a pathway id and a NavigationNameValue. It passes both
 * unchanged to NeverEditableNavigationParameter, which holds all of its behaviour.
 */
package com.privivio.cura.client.component.activities.activityoverview.editpathway;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;

public class NeverEditablePathwayNavigationParameter extends NeverEditableNavigationParameter {
    public NeverEditablePathwayNavigationParameter(IdDt pathwayId, NavigationNameValue nameValue){
        super(pathwayId, nameValue);
    }
}
