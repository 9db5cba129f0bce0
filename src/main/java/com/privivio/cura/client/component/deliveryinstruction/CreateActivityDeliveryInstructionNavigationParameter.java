/*
 * Carries the identifier of the activity whose delivery instruction is being created or edited,
 * plus an optional navigation name for the screen it came from.
 */
package com.privivio.cura.client.component.deliveryinstruction;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

public class CreateActivityDeliveryInstructionNavigationParameter extends CreateNavigationParameter {

    private final IdDt activityId;

    /**
     * The parent navigation name is left null when no originating screen is given.
     */
    public CreateActivityDeliveryInstructionNavigationParameter(IdDt activityId) {
        this(activityId, null);
    }

    public CreateActivityDeliveryInstructionNavigationParameter(IdDt activityId, NavigationNameValue parent) {
        super(parent);
        this.activityId = activityId;
    }

    public IdDt getActivityId() {
        return activityId;
    }
}
