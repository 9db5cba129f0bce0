/*
 * Time ranges for filtering external medication, from now back to two years, each carrying a fixed
 * text key that getKey returns.
 */
package com.privivio.cura.client.core.domain.medication;

public enum ExternalMedicationTimeFilterEnum {
    NOW("medication_integration_filter_back_in_time_now"),
    TWO_DAYS("medication_integration_filter_back_in_time_last_2_days"),
    ONE_MONTH("medication_integration_filter_back_in_time_last_month"),
    TWO_YEARS("medication_integration_filter_back_in_time_last_2_years"),;

    private String key;

    ExternalMedicationTimeFilterEnum(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
