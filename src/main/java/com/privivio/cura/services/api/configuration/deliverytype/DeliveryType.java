/*
 * Enumerates three delivery states: delivery, possible delivery and no delivery.
 */
package com.privivio.cura.services.api.configuration.deliverytype;

public enum DeliveryType {
    DELIVERY, POSSIBLE_DELIVERY, NO_DELIVERY;
}
