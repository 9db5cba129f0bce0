/*
 * Sorts a list of duration entries into a display amount type, builds an amount DTO from them, and
 * flattens an amount DTO back into model amount types. mapDTOs first derives the type through
 * calculateType and returns null when no type applies; otherwise it passes the type and the
 * durations to AmountDTOFactory. calculateType tests the all-healthcare case before the general
 * multi-entry and single-entry cases, so the order of its branches decides the result.
 */
package com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.amount

import com.privivio.cura.kotlin.cura.model.AmountType
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.DisplayAmountType
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.DurationDTO
import com.privivio.cura.kotlin.valuesets.AmountTypeValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.UnitsOfTimeEnum

object AmountMapper {
    private val HEALTHCARE_DAY_EVENING_NIGHT_TYPES =
            listOf(
                    AmountTypeValueSet.HEALTHCARE_RELATED_DAY,
                    AmountTypeValueSet.HEALTHCARE_RELATED_EVENING,
                    AmountTypeValueSet.HEALTHCARE_RELATED_NIGHT
            )

    /**
     * Holds healthcare day, evening and night plus healthcare twenty-four hours. An input counts
     * as healthcare-related only when every entry's type is in this list.
     */
    private val HEALTHCARE_RELATED_TYPES =
            HEALTHCARE_DAY_EVENING_NIGHT_TYPES +
                    listOf(AmountTypeValueSet.HEALTHCARE_RELATED_TWENTY_FOUR_HOURS)

    private val DAY_EVENING_NIGHT_TYPES =
            listOf(
                    AmountTypeValueSet.DAY,
                    AmountTypeValueSet.EVENING,
                    AmountTypeValueSet.NIGHT
            )

    fun mapDTOs(durations: List<DurationDTO>): AmountDTO? {
        val type = calculateType(durations) ?: return null
        return AmountDTOFactory.createAmountDTO(type, durations)
    }

    private fun isHealthcareRelated(durations: List<DurationDTO>): Boolean {
        // Needed because all() is true for an empty list, which would otherwise treat no entries
        // as healthcare-related.
        if (durations.isEmpty()) return false
        return durations.all { it.type in HEALTHCARE_RELATED_TYPES }
    }

    /**
     * True only when the list has at least one day, evening or night entry and also at least one
     * plain twenty-four-hours entry, for example DAY plus TWENTY_FOUR_HOURS.
     */
    private fun hasBothOptions(durations: List<DurationDTO>): Boolean {
        return durations.any { it.type in DAY_EVENING_NIGHT_TYPES } &&
                durations.any { it.type == AmountTypeValueSet.TWENTY_FOUR_HOURS }
    }

    private fun hasBothHealthcareOptions(durations: List<DurationDTO>): Boolean {
        return durations.any { it.type in HEALTHCARE_DAY_EVENING_NIGHT_TYPES } &&
                durations.any {
                    it.type == AmountTypeValueSet.HEALTHCARE_RELATED_TWENTY_FOUR_HOURS
                }
    }

    fun calculateType(durations: List<DurationDTO>): DisplayAmountType? {
        if (durations.isEmpty()) return null

        if (isHealthcareRelated(durations)) {
            return when {
                // Example: HEALTHCARE_RELATED_DAY plus HEALTHCARE_RELATED_TWENTY_FOUR_HOURS gives
                // HEALTHCARE_RELATED_OPTIONS, while two healthcare day, evening or night entries
                // without the twenty-four-hours one give HEALTHCARE_RELATED_MULTIPLE.
                durations.size > 1 && hasBothHealthcareOptions(durations) ->
                        DisplayAmountType.HEALTHCARE_RELATED_OPTIONS
                durations.size > 1 -> DisplayAmountType.HEALTHCARE_RELATED_MULTIPLE
                durations.size == 1 -> DisplayAmountType.HEALTHCARE_RELATED
                else -> null
            }
        }

        // Reached only when at least one entry is not healthcare-related. Any group of two or more
        // entries that lacks both groups falls to MULTIPLE_DAY_NIGHT_EVENING, even VOUCHERS plus
        // NO_AMOUNT.
        if (durations.size > 1) {
            return if (hasBothOptions(durations)) {
                DisplayAmountType.OPTIONS
            } else {
                DisplayAmountType.MULTIPLE_DAY_NIGHT_EVENING
            }
        }

        // Exactly one non-healthcare entry remains here, and any type not listed yields null,
        // which makes mapDTOs return null.
        return when (durations[0].type) {
            AmountTypeValueSet.DAY,
            AmountTypeValueSet.NIGHT,
            AmountTypeValueSet.EVENING,
            AmountTypeValueSet.TWENTY_FOUR_HOURS,
            AmountTypeValueSet.TIME_ALL_IN_ALL,
            AmountTypeValueSet.NUMBER_OF_TIMES,
            AmountTypeValueSet.HOURS_PER_WEEK -> DisplayAmountType.SINGLE
            AmountTypeValueSet.NO_AMOUNT -> DisplayAmountType.NO_AMOUNT
            AmountTypeValueSet.VOUCHERS -> DisplayAmountType.VOUCHERS
            AmountTypeValueSet.N_TIMES_M_MINUTES -> DisplayAmountType.N_TIMES_M_MINUTES
            else -> null
        }
    }

    /**
     * Collects each filled slot of the DTO in a fixed order, from the single duration to hours per
     * week, and drops empty slots. It returns null for a null DTO and also when no slot is set,
     * never an empty list.
     */
    fun mapToAmountTypes(amountDTO: AmountDTO?): List<AmountType>? {
        if (amountDTO == null) return null
        return listOf(
                        amountDTO.singleDurationDTO?.toAmountType(),
                        amountDTO.day?.toAmountType(),
                        amountDTO.evening?.toAmountType(),
                        amountDTO.night?.toAmountType(),
                        amountDTO.twentyFourHours?.toAmountType(),
                        amountDTO.timeAllInAll?.toAmountType(),
                        amountDTO.numberOfTimes?.toAmountType(),
                        amountDTO.timesMinutes?.toAmountType(),
                        amountDTO.healthcareRelated?.toAmountType(),
                        amountDTO.vouchers?.toAmountType(),
                        amountDTO.noAmount?.toAmountType(),
                        amountDTO.hrsPerWeek?.toAmountType()
                )
                .filterNotNull()
                .takeIf { it.isNotEmpty() }
    }

    /**
     * An unselected entry keeps its duration and frequency but carries an amount of 0, and the
     * first constructor argument is always null.
     */
    private fun DurationDTO.toAmountType() =
            AmountType(
                    null,
                    if (selected) amount else 0,
                    duration,
                    frequency,
                    UnitsOfTimeEnum.get(frequencyUnit),
                    type
            )
}
