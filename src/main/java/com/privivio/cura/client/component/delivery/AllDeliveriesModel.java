/*
 * Wraps one DeliveryOfAppointmentsModel in a Serializable holder. The constructor sets the value,
 * getDeliveryOfAppointmentsModel reads it, and setAllTeamDeliveries replaces it.
 */
package com.privivio.cura.client.component.delivery;

import com.privivio.cura.client.core.domain.delivery.DeliveryOfAppointmentsModel;

import java.io.Serializable;

public class AllDeliveriesModel implements Serializable {

    private DeliveryOfAppointmentsModel deliveryOfAppointmentsModel;

    public AllDeliveriesModel(DeliveryOfAppointmentsModel deliveryOfAppointmentsModel) {
        this.deliveryOfAppointmentsModel = deliveryOfAppointmentsModel;
    }

    public DeliveryOfAppointmentsModel getDeliveryOfAppointmentsModel() {
        return deliveryOfAppointmentsModel;
    }

    /**
     * Writes the same field the getter returns. Passing null empties the holder, and later reads
     * return null.
     */
    public void setAllTeamDeliveries(DeliveryOfAppointmentsModel deliveryOfAppointmentsModel) {
        this.deliveryOfAppointmentsModel = deliveryOfAppointmentsModel;
    }
}
