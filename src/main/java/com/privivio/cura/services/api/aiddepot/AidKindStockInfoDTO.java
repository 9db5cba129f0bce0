package com.privivio.cura.services.api.aiddepot;

import java.io.Serializable;
import java.util.List;

public class AidKindStockInfoDTO implements Serializable {

    public int purchaseQuantity;
    /**
     * Cleared for tidying and left to the class below.
     */
    public int atDepotCount; // The current aid count at the depot.
    public int pickupTasksWithReplacementCount; // Count of pickup tasks with expected replacement.
    public int repairTasksWithReplacementCount; // Count of repair tasks with expected replacement.
    public int deliveryTasks; // Count of delivery tasks.

    /**
     * Sums delivery, repair-with-replacement and pickup-with-replacement tasks, for example 3 + 1
     * + 2 gives 6. purchaseQuantity and atDepotCount are not included.
     */
    public int getReservedCount() {
        return deliveryTasks + repairTasksWithReplacementCount + pickupTasksWithReplacementCount;
    }

    // Current statuses of the atDepot aids.
    public List<String> atDepotStatuses;
}
