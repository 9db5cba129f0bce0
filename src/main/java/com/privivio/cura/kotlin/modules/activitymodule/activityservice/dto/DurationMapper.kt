/*
 * Turns amount configuration entries into DurationDTOs, picking which configuration fields fill
 * each DTO by its amount type, then marks it selected when its amount is positive.
 */
package com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto

import com.privivio.cura.kotlin.modules.activitymodule.configuration.dto.ActivityAmountConfigurationDTO
import com.privivio.cura.kotlin.valuesets.AmountTypeValueSet

object DurationMapper {
    /**
     * A null configuration list yields an empty mutable list, never null.
     */
    fun mapDTOs(configurationAmounts: List<ActivityAmountConfigurationDTO>?): List<DurationDTO> {
        return configurationAmounts?.map { mapDTO(it) }?.toMutableList() ?: mutableListOf()
    }

    fun mapDTO(amountFromConfig: ActivityAmountConfigurationDTO): DurationDTO {
        // A null config type leaves amountType null, which reaches the else branch and throws.
        val amountType = amountFromConfig.type?.let { AmountTypeValueSet.get(it) }
        // Time types put duration into amount and count types put times there; e.g.
        // N_TIMES_M_MINUTES with times 3 and duration 15 gives amount 3, duration 15.
        val amountOut = when (amountType) {
            AmountTypeValueSet.TIME_ALL_IN_ALL,
            AmountTypeValueSet.DAY,
            AmountTypeValueSet.EVENING,
            AmountTypeValueSet.NIGHT,
            AmountTypeValueSet.TWENTY_FOUR_HOURS,
            AmountTypeValueSet.HOURS_PER_WEEK -> DurationDTO(
                    type = amountType,
                    amount = amountFromConfig.duration?: 0)
            AmountTypeValueSet.NUMBER_OF_TIMES -> DurationDTO(
                    type = amountType,
                    amount = amountFromConfig.times?: 0)
            AmountTypeValueSet.N_TIMES_M_MINUTES -> DurationDTO(
                    type = amountType,
                    amount = amountFromConfig.times?: 0,
                    duration = amountFromConfig.duration?: 0)
            AmountTypeValueSet.HEALTHCARE_RELATED_DAY,
            AmountTypeValueSet.HEALTHCARE_RELATED_EVENING,
            AmountTypeValueSet.HEALTHCARE_RELATED_NIGHT,
            AmountTypeValueSet.HEALTHCARE_RELATED_TWENTY_FOUR_HOURS -> DurationDTO(
                    type = amountType,
                    duration = amountFromConfig.duration?: 0,
                    amount = amountFromConfig.times?: 0,
                    frequency = amountFromConfig.frequency?: 0,
                    frequencyUnit = amountFromConfig.frequencyunit)
            AmountTypeValueSet.VOUCHERS,
            AmountTypeValueSet.NO_AMOUNT -> DurationDTO(
                    type = amountType
            )
            else -> throw Exception("Unknown amount type: ${amountFromConfig.type}")
        }
        // Selection follows amount only: VOUCHERS and NO_AMOUNT keep amount 0, as does a missing
        // duration or times, so they stay unselected.
        return amountOut.copy(selected = amountOut.amount > 0)
    }
}
