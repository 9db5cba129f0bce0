/*
 * Fluent builder for AidKindInventoryDTO: anAidKindInventoryDTO starts it, each with method sets
 * one of the twelve counts and returns the builder, and build copies every count into a new DTO.
 * Counts not set stay 0, so they add nothing to the DTO's getTotalCount.
 */
package com.privivio.cura.services.api.aiddepot;

public final class AidKindInventoryDTOBuilder {
    private int onLoanCount;
    private int inStockCount;
    private int cleaningCount;
    private int receptionCount;
    private int preparationCount;
    private int serviceCount;
    private int pickedCount;
    private int inCarCount;
    private int evaluatingCount;
    private int enteredInErrorCount;
    private int disposedCount;
    private int lostCount;

    /**
     * Private, so instances come only from anAidKindInventoryDTO.
     */
    private AidKindInventoryDTOBuilder() {
    }

    public static AidKindInventoryDTOBuilder anAidKindInventoryDTO() {
        return new AidKindInventoryDTOBuilder();
    }

    /**
     * Calling the same with method again overwrites the earlier value rather than adding to it.
     */
    public AidKindInventoryDTOBuilder withOnLoanCount(int onLoanCount) {
        this.onLoanCount = onLoanCount;
        return this;
    }

    public AidKindInventoryDTOBuilder withInStockCount(int inStockCount) {
        this.inStockCount = inStockCount;
        return this;
    }

    public AidKindInventoryDTOBuilder withCleaningCount(int cleaningCount) {
        this.cleaningCount = cleaningCount;
        return this;
    }

    public AidKindInventoryDTOBuilder withReceptionCount(int receptionCount) {
        this.receptionCount = receptionCount;
        return this;
    }

    public AidKindInventoryDTOBuilder withPreparationCount(int preparationCount) {
        this.preparationCount = preparationCount;
        return this;
    }

    public AidKindInventoryDTOBuilder withServiceCount(int serviceCount) {
        this.serviceCount = serviceCount;
        return this;
    }

    public AidKindInventoryDTOBuilder withPickedCount(int pickedCount) {
        this.pickedCount = pickedCount;
        return this;
    }

    public AidKindInventoryDTOBuilder withInCarCount(int inCarCount) {
        this.inCarCount = inCarCount;
        return this;
    }

    public AidKindInventoryDTOBuilder withEvaluatingCount(int evaluatingCount) {
        this.evaluatingCount = evaluatingCount;
        return this;
    }

    public AidKindInventoryDTOBuilder withEnteredInErrorCount(int enteredInErrorCount) {
        this.enteredInErrorCount = enteredInErrorCount;
        return this;
    }

    public AidKindInventoryDTOBuilder withDisposedCount(int disposedCount) {
        this.disposedCount = disposedCount;
        return this;
    }

    public AidKindInventoryDTOBuilder withLostCount(int lostCount) {
        this.lostCount = lostCount;
        return this;
    }

    /**
     * Each call creates a fresh DTO from the current values, so the builder can be reused and
     * later with calls do not change DTOs already built. For example,
     * withOnLoanCount(3).withInStockCount(5).build() yields a total count of 8. That sum is plain
     * int addition and wraps on overflow.
     */
    public AidKindInventoryDTO build() {
        AidKindInventoryDTO aidKindInventoryDTO = new AidKindInventoryDTO();
        aidKindInventoryDTO.onLoanCount = this.onLoanCount;
        aidKindInventoryDTO.inStockCount = this.inStockCount;
        aidKindInventoryDTO.cleaningCount = this.cleaningCount;
        aidKindInventoryDTO.receptionCount = this.receptionCount;
        aidKindInventoryDTO.preparationCount = this.preparationCount;
        aidKindInventoryDTO.serviceCount = this.serviceCount;
        aidKindInventoryDTO.pickedCount = this.pickedCount;
        aidKindInventoryDTO.inCarCount = this.inCarCount;
        aidKindInventoryDTO.evaluatingCount = this.evaluatingCount;
        aidKindInventoryDTO.enteredInErrorCount = this.enteredInErrorCount;
        aidKindInventoryDTO.disposedCount = this.disposedCount;
        aidKindInventoryDTO.lostCount = this.lostCount;
        return aidKindInventoryDTO;
    }
}
