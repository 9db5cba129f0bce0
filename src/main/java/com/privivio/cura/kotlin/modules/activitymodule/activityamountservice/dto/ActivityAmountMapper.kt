/*
 * Turns a granted procedure request into an ActivityAmountDTO whose amount is a list of display
 * lines. map builds the activity name and the supplier text. The amount path then walks each
 * AmountType. Most types append localized text straight into one shared StringBuilder.
 * Healthcare-related types are first collected as pairs and appended together after the loop, one
 * per line. An optional rate level suffix follows, and the buffer is finally split on newlines to
 * give the list.
 */
package com.privivio.cura.kotlin.modules.activitymodule.activityamountservice.dto

import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.cura.model.AmountType
import com.privivio.cura.kotlin.cura.model.CuraGrantedProcedureRequest
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.activitymodule.ActivityResourceManager
import com.privivio.cura.kotlin.modules.activitymodule.activityamountservice.ActivityAmountService
import com.privivio.cura.kotlin.modules.activitymodule.activityamountservice.AmountScheduleCalculator
import com.privivio.cura.kotlin.modules.activitymodule.util.ActivityNameHelper
import com.privivio.cura.kotlin.valuesets.AmountTypeValueSet

class ActivityAmountMapper {
    companion object {

        /**
         * Precondition: a non-null performer must have a resolved resource, or the !! on its name
         * throws. The supplier text passed to the DTO is never null. With no performer it starts
         * empty, so a request with only a supplier distribution yields " (label)" with a leading
         * space.
         */
        @Throws(PlatformServiceException::class)
        fun map(curaGrantedProcedureRequest: CuraGrantedProcedureRequest, resourceManager: ActivityResourceManager): ActivityAmountDTO {
            val activityName = ActivityNameHelper.getName(curaGrantedProcedureRequest)
            var supplierName = ""
            val performer = curaGrantedProcedureRequest.performer
            if (performer != null) {
                supplierName = performer.resolvedResource!!.name
            }
            val supplierDistribution = curaGrantedProcedureRequest.curaSupplierDistribution
            // Any non-empty distribution adds the more-providers label in parentheses, e.g.
            // performer name "A" becomes "A (label)".
            if (supplierDistribution != null && supplierDistribution.isNotEmpty()) {
                supplierName += " (" + resourceManager.getString("grant_activities_more_providers_label") + ")"
            }
            return ActivityAmountDTO(
                    curaGrantedProcedureRequest.id,
                    activityName,
                    supplierName,
                    getAmountTypesString(curaGrantedProcedureRequest.amountType, resourceManager),
                    curaGrantedProcedureRequest.period)
        }

        /**
         * Passes a null rate level, so the lines built through map never get the rate level
         * suffix.
         */
        @Throws(PlatformServiceException::class)
        private fun getAmountTypesString(amounts: List<AmountType>?, resourceManager: ActivityResourceManager): List<String> {
            return this.getAmountTypesString(amounts, null, resourceManager)
        }

        /**
         * Throws PlatformServiceException for types it cannot render. Minutes-per-week text ends
         * in a space, while times and hours text ends in nothing. Consecutive entries of those
         * kinds therefore share one line and are not split apart.
         */
        @Throws(PlatformServiceException::class)
        private fun getAmountTypesString(amounts: List<AmountType>?, rateLevel: Coding?, resourceManager: ActivityResourceManager): List<String> {
            val builder = StringBuilder()
            val healthcareRelatedStrings: MutableList<Pair<AmountType, String>> = ArrayList()

            if (amounts != null) {
                for (amount in amounts) {
                    // A missing amount becomes -1, so it skips the when and falls through to the
                    // non-positive branches below.
                    val amountValue = amount.amount ?: -1
                    if (amountValue > 0) {
                        when (amount.type) {
                            //Minutes per week
                            AmountTypeValueSet.DAY -> appendMinutesPerWeekString(amountValue, builder, "grant_activities_amount_type_day", resourceManager)
                            AmountTypeValueSet.NIGHT -> appendMinutesPerWeekString(amountValue, builder, "grant_activities_amount_type_night", resourceManager)
                            AmountTypeValueSet.EVENING -> appendMinutesPerWeekString(amountValue, builder, "grant_activities_amount_type_evening", resourceManager)
                            AmountTypeValueSet.TWENTY_FOUR_HOURS -> appendMinutesPerWeekString(amountValue, builder, "grant_activities_amount_type_twenty_four_hours", resourceManager)
                            //Times Type
                            AmountTypeValueSet.TIME_ALL_IN_ALL -> builder.append(resourceManager.getString("grant_activities_amount_time_all_in_all_type", amountValue.toString()))
                            AmountTypeValueSet.NUMBER_OF_TIMES -> builder.append(resourceManager.getString("grant_activities_amount_number_of_times_type", amountValue.toString()))
                            AmountTypeValueSet.N_TIMES_M_MINUTES -> builder.append(resourceManager.getString("grant_activities_amount_n_times_m_minutes", amountValue.toString(), amount.duration.toString()))

                            //Healthcare related
                            AmountTypeValueSet.HEALTHCARE_RELATED_DAY -> addHealthcareRelatedString(healthcareRelatedStrings, amount, "grant_activities_amount_type_day", resourceManager)
                            AmountTypeValueSet.HEALTHCARE_RELATED_EVENING -> addHealthcareRelatedString(healthcareRelatedStrings, amount, "grant_activities_amount_type_evening", resourceManager)
                            AmountTypeValueSet.HEALTHCARE_RELATED_NIGHT -> addHealthcareRelatedString(healthcareRelatedStrings, amount, "grant_activities_amount_type_night", resourceManager)
                            AmountTypeValueSet.HEALTHCARE_RELATED_TWENTY_FOUR_HOURS -> addHealthcareRelatedString(healthcareRelatedStrings, amount, "grant_activities_amount_type_twenty_four_hours", resourceManager)

                            //Hours
                            AmountTypeValueSet.HOURS_PER_WEEK -> builder.append(resourceManager.getString("grant_activities_amount_type_hours_per_week", amountValue.toString()))

                            else -> throw PlatformServiceException("Wrong amount type " + amount.type?.code)
                        }
                    } else if (amount.type == AmountTypeValueSet.VOUCHERS) {
                        // Vouchers text appears only when the amount is missing, zero or negative.
                        // A positive voucher amount enters the when above and reaches its else
                        // branch, which throws.
                        builder.append(resourceManager.getString("grant_activities_amount_type_vouchers"))
                    } else if (amount.type != AmountTypeValueSet.NO_AMOUNT && (amount.amount == null || amount.amount != 0)) {
                        // Non-positive amounts pass silently only for NO_AMOUNT or an explicit 0.
                        // For example, DAY with amount 0 adds nothing, while DAY with a null or -5
                        // amount throws.
                        throw PlatformServiceException("Wrong amount type " + amount.type?.code)
                    }
                }
            }
            // Healthcare entries are appended after all other types, whatever their order in the
            // input. The first one continues the current line, since nothing separates it from
            // earlier text.
            if (healthcareRelatedStrings.isNotEmpty()) {
                appendHealthcareRelatedString(healthcareRelatedStrings, builder, resourceManager)
            }
            appendRateLevelString(rateLevel, builder)
            val amountString = builder.toString()
            // Only the newlines from the healthcare block split the result. DAY plus two
            // healthcare entries gives "day-text healthcare1\nhealthcare2", which is two elements.
            // An empty builder yields a one-element list holding an empty string, not an empty
            // list.
            return amountString.split("\n")
        }

        private fun addHealthcareRelatedString(healthcareRelatedStrings: MutableList<Pair<AmountType, String>>, amount: AmountType, rateResourceKey: String, resourceManager: ActivityResourceManager) {
            // Entries that ActivityAmountService reports as empty are dropped, so they never reach
            // the healthcare block.
            if (ActivityAmountService.isHealthcareRelatedAmountEmpty(amount)) return
            healthcareRelatedStrings.add(Pair(amount, resourceManager.getString(rateResourceKey)))
        }

        /**
         * Fills the minutes template with the label looked up from rateResourceKey and with the
         * amount. The trailing space separates it from whatever is appended next.
         */
        private fun appendMinutesPerWeekString(amountTypeValue: Int, builder: StringBuilder, rateResourceKey: String, resourceManager: ActivityResourceManager) {
            builder.append(resourceManager.getString("grant_activities_amount_minutes_per_week_type", resourceManager.getString(rateResourceKey), amountTypeValue.toString()))
            builder.append(" ")
        }

        private fun appendHealthcareRelatedString(healthcareRelatedStrings: List<Pair<AmountType, String>>, builder: StringBuilder, resourceManager: ActivityResourceManager) {
            val iterator = healthcareRelatedStrings.iterator()
            while (iterator.hasNext()) {
                val pair = iterator.next()
                val amount = pair.first
                val text = pair.second
                // The schedule text comes from AmountScheduleCalculator using the whole
                // AmountType, while text is the label resolved when the pair was collected.
                builder.append(resourceManager.getString("grant_activities_amount_healthcare_related", text, AmountScheduleCalculator.calculateScheduleDisplayTextWithDuration(amount, resourceManager)))

                // A newline goes only between entries, so the split never produces an empty
                // trailing line.
                if (iterator.hasNext()) {
                    builder.append("\n")
                }
            }
        }

        private fun appendRateLevelString(rateLevel: Coding?, builder: StringBuilder) {
            if (rateLevel != null) {
                val display = rateLevel.display
                if (display != null && display.isNotEmpty()) {
                    // The space is added only when text comes before it, so a lone rate level
                    // renders as "(display)" and otherwise as "... (display)". A null or empty
                    // display adds nothing.
                    if (builder.isNotEmpty()) {
                        builder.append(" ")
                    }
                    builder.append("(").append(rateLevel.display).append(")")
                }
            }
        }
    }
}
