package com.privivio.cura.client.component.deliveryinstruction;

import com.privivio.cura.client.core.domain.deliveryinstructions.dto.DeliveryInstructionsDTO;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;

/**
 * Opens the delivery instructions of a pathway that is not saved yet. The instructions travel as a
 * DTO built from the unsaved pathway, so the base class gets no id.
 */
public class NeverEditableDeliveryInstructionsFromConfigurationNavigationParameter extends NeverEditableNavigationParameter {

    /**
     * Held as given; the getter returns this same object.
     */
    private final DeliveryInstructionsDTO deliveryInstructionsDTO;

    /**
     * The caller picks the screen to open through navigationNameValue.
     */
    public NeverEditableDeliveryInstructionsFromConfigurationNavigationParameter(DeliveryInstructionsDTO deliveryInstructionsDTO, NavigationNameValue navigationNameValue) {
        super(null, navigationNameValue);
        this.deliveryInstructionsDTO = deliveryInstructionsDTO;
    }

    public DeliveryInstructionsDTO getDeliveryInstructionsDTO() {
        return deliveryInstructionsDTO;
    }
}
