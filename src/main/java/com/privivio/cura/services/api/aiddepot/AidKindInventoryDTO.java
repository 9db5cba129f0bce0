package com.privivio.cura.services.api.aiddepot;

/**
 * DTO with the inventory counts of an aid kind, one property per count.
 * All count properties default to 0, since they are primitive types.
 */
public class AidKindInventoryDTO {

    /**
     * The total of all twelve counts is computed on each call, so a new count field must also be
     * added here. Large counts can overflow int.
     */
    public int getTotalCount() {
        return onLoanCount + inStockCount + cleaningCount + receptionCount + preparationCount + serviceCount + pickedCount + inCarCount + evaluatingCount + enteredInErrorCount + disposedCount + lostCount;
    }

    public int onLoanCount;

    public int inStockCount;

    public int cleaningCount;

    public int receptionCount;

    public int preparationCount;

    public int serviceCount;

    public int pickedCount;

    public int inCarCount;

    public int evaluatingCount;

    public int enteredInErrorCount;

    public int disposedCount;

    public int lostCount;
}
