/*
 * Builds the localized detail text for the amount picker from a count, a per value, a time unit
 * and a duration. The AmountType overload first checks for a blank amount, then replaces nulls
 * with 0 and delegates to the Int overload. The Int overload joins the schedule phrase from the
 * private helper with a minutes-per-time phrase.
 */
package com.privivio.cura.kotlin.modules.activitymodule.activityamountservice

import com.privivio.cura.kotlin.cura.model.AmountType
import com.privivio.cura.kotlin.modules.activitymodule.ActivityResourceManager
import com.privivio.cura.kotlin.modules.activitymodule.activityamountservice.dto.AmountSchedule

class AmountScheduleCalculator {
    companion object {
        /**
         * Calculate the text for the detail label in the amount picker based on a Schedule with count, per and time.
         */
        internal fun calculateScheduleDisplayTextWithDuration(count: Int,
                                                       per: Int,
                                                       time: AmountSchedule.PerUnit?,
                                                       duration: Int,
                                                       resourceManager: ActivityResourceManager): String =
                calculateScheduleDisplayText(count, per, time, resourceManager) + ", " +
                        resourceManager.getString("healthcare_related_amount_schedule_label_minutes_per_time", duration.toString())

        /**
         * Calculates the text for the details label in the amount picker based on the amount type.
         */
        internal fun calculateScheduleDisplayTextWithDuration(amountType: AmountType,
                                                             resourceManager: ActivityResourceManager): String {
            // A blank amount (0 per 1 day, 0 minutes) shows the not-filled-out text instead of a
            // zero schedule.
            if (ActivityAmountService.isHealthcareRelatedAmountEmpty(amountType)) {
                return resourceManager.getString("healthcare_related_amount_schedule_not_filled_out")
            }
            // Nulls become 0; for example, amount 1 with a null frequency gives per 0, so the
            // once-per plural text receives "0".
            val amount = amountType.amount ?: 0
            val frequency = amountType.frequency ?: 0
            val frequencyUnit = AmountSchedule.PerUnit.getByPerDurationUnit(amountType.frequencyUnit)
            val duration = amountType.duration ?: 0

            // Example: amount 3, frequency 1, unit D and duration 15 take the singular branch with
            // "3", then append ", " and the minutes text with "15".
            return calculateScheduleDisplayTextWithDuration(amount, frequency, frequencyUnit, duration, resourceManager)
        }


        /**
         * Picks one of four resource keys by whether count and per equal 1; singular unit names go
         * with per 1, plural ones otherwise.
         */
        private fun calculateScheduleDisplayText(count: Int, per: Int, time: AmountSchedule.PerUnit?, resourceManager: ActivityResourceManager): String {
            if (count == 1 && per == 1) {
                return resourceManager.getString("healthcare_related_picker_schedule_label_once_per_singular", resourceManager.getString(time?.resourceNameSingular ?: ""))
            } else if (count == 1) {
                return resourceManager.getString("healthcare_related_picker_schedule_label_once_per_plural", per.toString(), resourceManager.getString(time?.resourceNamePlural ?: ""))
            } else if (per == 1) {
                return resourceManager.getString("healthcare_related_picker_schedule_label_singular", count.toString(), resourceManager.getString(time?.resourceNameSingular ?: ""))
            } else {
                // Example: count 2 and per 3 land here, passing "2", "3" and the plural unit name.
                return resourceManager.getString("healthcare_related_picker_schedule_label_plural", count.toString(), per.toString(), resourceManager.getString(time?.resourceNamePlural ?: ""))
            }
        }

    }
}
