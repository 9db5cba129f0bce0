/*
 * Display modes that AmountDTO.mapDTO picks from amount types; AmountDTO.getAllDurations reads
 * fields according to the chosen mode.
 */
package com.privivio.cura.client.core.domain.activity;

public enum DisplayAmountTypeEnum {
    OPTIONS,
    SINGLE,
    MULTIPLE_DAY_NIGHT_EVENING,
    N_TIMES_M_MINUTES,
    HEALTHCARE_RELATED,
    HEALTHCARE_RELATED_OPTIONS,
    HEALTHCARE_RELATED_MULTIPLE,
    NO_AMOUNT,
    VOUCHERS,
    HOURS_PER_WEEK
}
