/*
 * Derives stock figures from an AidKindStockInfoDTO. Each figure subtracts the reserved entities
 * from the count at the depot, where the reserved entities are delivery tasks plus repair and
 * pickup tasks that need a replacement. Only the actual stock count also adds the purchase
 * quantity, and only calculateStockCount clamps the result at zero.
 */
package com.privivio.cura.client.core.domain.aid;

import com.privivio.cura.services.api.aiddepot.AidKindStockInfoDTO;

public class AidStockInfoCalculator {

    public static int calculateStockCount(AidKindStockInfoDTO inventoryDTO) {
        // For example, with 2 at the depot, 1 on purchase and 5 reserved, the actual count is -2
        // and this method returns 0.
        return Math.max(calculateActualStockCount(inventoryDTO), 0);
    }

    public static int calculateActualStockCount(AidKindStockInfoDTO inventoryDTO) {
        if (inventoryDTO == null) {
            return 0;
        }
        // A null argument gives 0. The result can be negative when reservations exceed the depot
        // count plus the purchase quantity.
        return inventoryDTO.atDepotCount + inventoryDTO.purchaseQuantity - calculateReservedEntityCount(inventoryDTO);
    }

    public static int calculateAvailableStockCount(AidKindStockInfoDTO aidKindStockInfoDTO) {
        // The argument must not be null. Aids on purchase are not counted, and the result may be
        // negative.
        return aidKindStockInfoDTO.atDepotCount - calculateReservedEntityCount(aidKindStockInfoDTO);
    }

    public static boolean isInStock(AidKindStockInfoDTO aidKindStockInfoDTO) {
        return isInStock(aidKindStockInfoDTO, false);
    }

    /**
     * Calculate if there's an aid in stock.
     *
     * @param aidKindStockInfoDTO             AidKindStockInfoDTO
     * @param calculateForExistingRequisition If true, a stock count equal to the reserved count also counts as in stock
     * @return boolean
     */
    public static boolean isInStock(AidKindStockInfoDTO aidKindStockInfoDTO, boolean calculateForExistingRequisition) {
        if (aidKindStockInfoDTO == null) {
            return false;
        }

        int reservedEntityCount = calculateReservedEntityCount(aidKindStockInfoDTO);

        // For example, with 3 at the depot and 3 reserved, the result is true for an existing
        // requisition but false otherwise, because of the strict comparison.
        return calculateForExistingRequisition
                ? aidKindStockInfoDTO.atDepotCount >= reservedEntityCount
                : aidKindStockInfoDTO.atDepotCount > reservedEntityCount;

    }

    private static int calculateReservedEntityCount(AidKindStockInfoDTO aidKindStockInfoDTO) {
        return aidKindStockInfoDTO.deliveryTasks
                + aidKindStockInfoDTO.repairTasksWithReplacementCount
                + aidKindStockInfoDTO.pickupTasksWithReplacementCount;
    }
}
