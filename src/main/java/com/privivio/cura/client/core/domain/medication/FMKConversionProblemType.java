/*
 * Enumerates fourteen categories, such as prescription, effectuation, pause, dosage, time and
 * administrator, each bound to a fixed text key with the prefix medication_integration_transfer_
 * that getKey returns. DOSAGE_UNIT_HARD and DOSAGE_UNIT are separate constants with separate keys.
 */
package com.privivio.cura.client.core.domain.medication;

public enum FMKConversionProblemType {
    PRESCRIPTION("medication_integration_transfer_prescription"),
    EFFECTUATION("medication_integration_transfer_effectuation"),
    MEDICATION_ORDER_UNSTRUCTURED("medication_integration_transfer_medication_order_unstructured"),
    MEDICATION_ORDER("medication_integration_transfer_medication_order"),
    PAUSE("medication_integration_transfer_pause"),
    DISCONTINUATION("medication_integration_transfer_discontinuation"),
    DOSAGE_PERIOD("medication_integration_transfer_dosage_period"),
    DOSAGE("medication_integration_transfer_dosage"),
    DOSAGE_MAX("medication_integration_transfer_dosage_max"),
    DOSAGE_UNIT_HARD("medication_integration_transfer_dosageunit_hard"),
    DOSAGE_UNIT("medication_integration_transfer_dosageunit"),
    TIME("medication_integration_transfer_time"),
    CONTROL_DATES("medication_integration_transfer_control_date"),
    ADMINISTRATED_BY("medication_integration_transfer_administrated_by");

    private final String key;

    FMKConversionProblemType(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
