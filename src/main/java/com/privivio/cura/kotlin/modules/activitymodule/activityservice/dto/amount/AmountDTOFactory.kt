/*
 * Builds an AmountDTO from a display type and a list of durations. The public entry point picks a
 * builder by display type: single-value types wrap the first duration in one field, while the
 * option and multiple types sort durations into day, evening, night and twenty-four-hour slots by
 * their amount type. Every result then passes through a final step that sets the twenty-four-hour
 * flag on the slotted durations, so callers get consistent flags whatever the list carried. The
 * object holds no mutable state, so calls are independent.
 */
package com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.amount

import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.DisplayAmountType
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.DurationDTO
import com.privivio.cura.kotlin.valuesets.AmountTypeValueSet

object AmountDTOFactory {
    /**
     * The when is an expression over an enum with no else branch, so adding a DisplayAmountType
     * value stops this from compiling until a builder is chosen for it.
     */
    fun createAmountDTO(displayType: DisplayAmountType, durations: List<DurationDTO>): AmountDTO {
        return when (displayType) {
            // first() throws NoSuchElementException on an empty list, so every single-value type
            // needs at least one duration; any extra entries are ignored.
            DisplayAmountType.SINGLE -> createDisplayAmountSingle(displayType, durations.first())
            DisplayAmountType.OPTIONS, DisplayAmountType.HEALTHCARE_RELATED_OPTIONS -> createDisplayAmountOptions(displayType, durations)
            DisplayAmountType.MULTIPLE_DAY_NIGHT_EVENING, DisplayAmountType.HEALTHCARE_RELATED_MULTIPLE -> createDisplayAmountMultiple(displayType, durations)
            DisplayAmountType.HEALTHCARE_RELATED -> createDisplayAmountHealthcareRelated(displayType, durations.first())
            DisplayAmountType.N_TIMES_M_MINUTES -> createDisplayAmountTimesMinutes(displayType, durations.first())
            DisplayAmountType.NO_AMOUNT -> createDisplayAmountNoAmount(displayType, durations.first())
            DisplayAmountType.VOUCHERS -> createDisplayAmountVouchers(displayType, durations.first())
            DisplayAmountType.HOURS_PER_WEEK -> createDisplayAmountHoursPerWeek(displayType, durations.first())
        }.run {
            // Runs on every built DTO, not just the slotted ones; for types such as VOUCHERS the
            // day to twenty-four-hour slots are null, so only an equal copy comes back.
            updateSelectionWhenNeeded(this)
        }
    }

    // Only the twenty-four-hours duration keeps its flag set; day, evening and night get it cleared.
    private fun updateSelectionWhenNeeded(amountDTO: AmountDTO): AmountDTO {
        return if (amountDTO.displayType == DisplayAmountType.SINGLE) {
            return amountDTO
        } else {
            // The safe-call copy keeps an empty slot null instead of creating a duration, and copy
            // leaves the caller's DurationDTO objects unchanged.
            val updatedDay = amountDTO.day?.copy(isTwentyFourHours = false)
            val updatedEvening = amountDTO.evening?.copy(isTwentyFourHours = false)
            val updatedNight = amountDTO.night?.copy(isTwentyFourHours = false)
            val updatedTwentyFourHours = amountDTO.twentyFourHours?.copy(isTwentyFourHours = true)
            amountDTO.copy(
                day = updatedDay,
                evening = updatedEvening,
                night = updatedNight,
                twentyFourHours = updatedTwentyFourHours
            )
        }
    }

    private fun createDisplayAmountSingle(
        displayType: DisplayAmountType,
        durationDTO: DurationDTO
    ): AmountDTO {
        return AmountDTO(
            displayType = displayType,
            singleDurationDTO = durationDTO
        )
    }

    private fun createDisplayAmountOptions(
        displayType: DisplayAmountType,
        durations: List<DurationDTO>
    ): AmountDTO {
        // find returns the first match in list order and null when none matches, so for [DAY d1,
        // HEALTHCARE_RELATED_DAY d2] day is d1 and d2 is dropped, and durations of any other type
        // are ignored.
        val day = durations.find { it.type in DAY_TYPES }
        val evening = durations.find { it.type in EVENING_TYPES }
        val night = durations.find { it.type in NIGHT_TYPES }
        val twentyFourHours = durations.find { it.type in TWENTY_FOUR_HOURS_TYPES }

        return AmountDTO(
            displayType = displayType,
            day = day,
            evening = evening,
            night = night,
            twentyFourHours = twentyFourHours
        )
    }

    private fun createDisplayAmountMultiple(
        displayType: DisplayAmountType,
        durations: List<DurationDTO>
    ): AmountDTO {
        // Fills the slots the same way as the options builder: the first duration matching each
        // type group wins, and a group with no match leaves its slot null.
        val day = durations.find { it.type in DAY_TYPES }
        val evening = durations.find { it.type in EVENING_TYPES }
        val night = durations.find { it.type in NIGHT_TYPES }
        val twentyFourHours = durations.find { it.type in TWENTY_FOUR_HOURS_TYPES }
        return AmountDTO(
            displayType = displayType,
            day = day,
            evening = evening,
            night = night,
            twentyFourHours = twentyFourHours
        )
    }

    private fun createDisplayAmountHealthcareRelated(
        displayType: DisplayAmountType,
        durationDTO: DurationDTO
    ): AmountDTO {
        return AmountDTO(
            displayType = displayType,
            healthcareRelated = durationDTO
        )
    }

    private fun createDisplayAmountTimesMinutes(
        displayType: DisplayAmountType,
        durationDTO: DurationDTO
    ): AmountDTO {
        return AmountDTO(
            displayType = displayType,
            timesMinutes = durationDTO
        )
    }

    private fun createDisplayAmountNoAmount(
        displayType: DisplayAmountType,
        durationDTO: DurationDTO
    ): AmountDTO {
        return AmountDTO(
            displayType = displayType,
            noAmount = durationDTO
        )
    }

    private fun createDisplayAmountVouchers(
        displayType: DisplayAmountType,
        durationDTO: DurationDTO
    ): AmountDTO {
        return AmountDTO(
            displayType = displayType,
            vouchers = durationDTO
        )
    }

    private fun createDisplayAmountHoursPerWeek(
        displayType: DisplayAmountType,
        durationDTO: DurationDTO
    ): AmountDTO {
        return AmountDTO(
            displayType = displayType,
            hrsPerWeek = durationDTO
        )
    }

    /**
     * Each group pairs a plain type with its healthcare-related twin, which lets one builder serve
     * both OPTIONS and HEALTHCARE_RELATED_OPTIONS, and both multiple types.
     */
    private val DAY_TYPES =
        listOf(AmountTypeValueSet.DAY, AmountTypeValueSet.HEALTHCARE_RELATED_DAY)

    private val EVENING_TYPES =
        listOf(AmountTypeValueSet.EVENING, AmountTypeValueSet.HEALTHCARE_RELATED_EVENING)

    private val NIGHT_TYPES =
        listOf(AmountTypeValueSet.NIGHT, AmountTypeValueSet.HEALTHCARE_RELATED_NIGHT)

    private val TWENTY_FOUR_HOURS_TYPES = listOf(
        AmountTypeValueSet.TWENTY_FOUR_HOURS,
        AmountTypeValueSet.HEALTHCARE_RELATED_TWENTY_FOUR_HOURS
    )
}
