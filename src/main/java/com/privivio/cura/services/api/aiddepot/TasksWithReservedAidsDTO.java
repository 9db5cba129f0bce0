package com.privivio.cura.services.api.aiddepot;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable holder for three lists of task ids, for delivery, repair and pickup tasks. Each
 * list is null until its setter is called, and the getters return the stored lists themselves.
 */
public class TasksWithReservedAidsDTO implements Serializable {
    private List<String> deliveryTaskIds;
    private List<String> repairTaskIds;
    private List<String> pickupTaskIds;

    public List<String> getDeliveryTaskIds() {
        return deliveryTaskIds;
    }

    public void setDeliveryTaskIds(List<String> deliveryTaskIds) {
        this.deliveryTaskIds = deliveryTaskIds;
    }

    public List<String> getRepairTaskIds() {
        return repairTaskIds;
    }

    public void setRepairTaskIds(List<String> repairTaskIds) {
        this.repairTaskIds = repairTaskIds;
    }

    public List<String> getPickupTaskIds() {
        return pickupTaskIds;
    }

    public void setPickupTaskIds(List<String> pickupTaskIds) {
        this.pickupTaskIds = pickupTaskIds;
    }
}
