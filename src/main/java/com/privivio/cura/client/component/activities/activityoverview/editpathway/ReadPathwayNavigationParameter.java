/*
 * A navigation parameter that carries a pathway id and a NavigationNameValue. Both go unchanged to
 * ReadOnlyNavigationParameter, and the class adds no behaviour of its own.
 */
package com.privivio.cura.client.component.activities.activityoverview.editpathway;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;

public class ReadPathwayNavigationParameter extends ReadOnlyNavigationParameter {
    public ReadPathwayNavigationParameter(IdDt pathwayId, NavigationNameValue nameValue){
        super(pathwayId, nameValue);
    }
}
