package com.privivio.cura.client.component.deliveryinstruction;

import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;

/**
 * Opens the delivery instruction of an activity that is not saved yet. The instruction is read
 * from the activity's procedure request itself, so the base class gets no id.
 */
public class NeverEditableActivityDeliveryInstructionFromConfigurationNavigationParameter extends NeverEditableNavigationParameter {

    /**
     * Held as given; the getter returns this same object.
     */
    private final CuraGrantedProcedureRequest deliveryInstructions;

    /**
     * The caller picks the screen to open through navigationNameValue.
     */
    public NeverEditableActivityDeliveryInstructionFromConfigurationNavigationParameter(CuraGrantedProcedureRequest deliveryInstructions, NavigationNameValue navigationNameValue) {
        super(null, navigationNameValue);
        this.deliveryInstructions = deliveryInstructions;
    }

    public CuraGrantedProcedureRequest getDeliveryInstructions() {
        return deliveryInstructions;
    }
}
