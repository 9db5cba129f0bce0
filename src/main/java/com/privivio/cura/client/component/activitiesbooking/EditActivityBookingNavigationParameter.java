/*
 * Adds no state of its own: both constructors forward the item id, together with either a
 * name-value pair or a target, to the matching EditNavigationParameter constructor, so only the
 * type sets it apart.
 */
package com.privivio.cura.client.component.activitiesbooking;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationTarget;

public class EditActivityBookingNavigationParameter extends EditNavigationParameter {

    public EditActivityBookingNavigationParameter(IdDt itemId, NavigationNameValue someValueOnTheWay) {
        super(itemId, someValueOnTheWay);
    }

    public EditActivityBookingNavigationParameter(IdDt itemId, NavigationTarget navigationTargetToEndSequenceOn) {
        super(itemId, navigationTargetToEndSequenceOn);
    }

}
