/*
 * Fixed dispensing lengths offered as quick choices, each pairing a day count with the resource id
 * of its display text.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.timeperiod;

import com.privivio.cura.client.core.resource.ResourceManager;

public enum MedicationDispenseQuickPeriods {

    /**
     * Day counts are whole weeks, and spans are matched against these exact values, so a span
     * between them selects nothing.
     */
    ONE_WEEK("medicationdispense_period_1week", 7),
    TWO_WEEKS("medicationdispense_period_2weeks", 14),
    THREE_WEEKS("medicationdispense_period_3weeks", 21),
    FOUR_WEEKS("medicationdispense_period_4weeks", 28);

    private final int days;
    private final String resourceId;

    MedicationDispenseQuickPeriods(String resourceId, int days) {
        this.resourceId = resourceId;
        this.days = days;
    }

    public int getDays() {
        return days;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getMedicationDispenseQuickPeriodPresentation(ResourceManager resourceManager) {
        return resourceManager.getResource(getResourceId());
    }

}
