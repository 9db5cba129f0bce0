/*
 * Ten display categories for amounts, including healthcare-related variants for options and
 * multiple entries.
 */
package com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto

enum class DisplayAmountType {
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
