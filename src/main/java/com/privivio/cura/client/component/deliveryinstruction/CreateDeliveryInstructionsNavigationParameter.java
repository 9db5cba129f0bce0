/*
 * Carries the identifier of the parent record that new delivery instructions are created under,
 * plus an optional navigation name for the screen it came from.
 */
package com.privivio.cura.client.component.deliveryinstruction;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

public class CreateDeliveryInstructionsNavigationParameter extends CreateNavigationParameter {

    private final IdDt parentId;

    public CreateDeliveryInstructionsNavigationParameter(IdDt parentId) {
        this(parentId, null);
    }

    /**
     * The first argument is stored as parentId, so getParentId returns whatever identifier the
     * caller passes here.
     */
    public CreateDeliveryInstructionsNavigationParameter(IdDt citizenId, NavigationNameValue parent) {
        super(parent);
        this.parentId = citizenId;
    }

    public IdDt getParentId() {
        return parentId;
    }
}
