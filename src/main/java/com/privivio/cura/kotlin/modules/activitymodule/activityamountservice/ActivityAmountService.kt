/*
 * Turns granted procedure requests into amount DTOs through ActivityAmountMapper. It also provides
 * a static check for whether a healthcare-related amount still holds its blank pattern.
 */
package com.privivio.cura.kotlin.modules.activitymodule.activityamountservice

import com.privivio.cura.kotlin.cura.model.AmountType
import com.privivio.cura.kotlin.cura.model.CuraGrantedProcedureRequest
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.activitymodule.ActivityResourceManager
import com.privivio.cura.kotlin.modules.activitymodule.activityamountservice.dto.ActivityAmountDTO
import com.privivio.cura.kotlin.modules.activitymodule.activityamountservice.dto.ActivityAmountMapper
import com.privivio.cura.kotlin.valuesets.dstu2.UnitsOfTimeEnum

class ActivityAmountService constructor(private val resourceManager: ActivityResourceManager) {

    /**
     * Entry names are compared as strings with AmountType.type, so renaming an entry changes which
     * amounts the empty check accepts.
     */
    enum class HEALTHCARE_RELATED_AMOUNT_TYPES {
        HEALTHCARE_RELATED_DAY,
        HEALTHCARE_RELATED_EVENING,
        HEALTHCARE_RELATED_NIGHT,
        HEALTHCARE_RELATED_TWENTY_FOUR_HOURS
    }

    /**
     * Gets Amounts for a citizen
     */
    @Throws(PlatformServiceException::class)
    fun getAmountsForActiveActivitiesBeforeDateForCitizen(grantedProcedureRequests: List<CuraGrantedProcedureRequest>): List<ActivityAmountDTO> {
        // Maps one-to-one in input order with no filtering, so an empty list yields an empty list;
        // the resource manager is passed to the mapper for each item.
        return grantedProcedureRequests.map { ActivityAmountMapper.map(it, resourceManager) }
    }

    companion object {
        /**
         * Checks if a healthcare related amount has [amount] = 0, [frequency] = 1, [frequencyUnit] = D and [duration] = 0
         */
        fun isHealthcareRelatedAmountEmpty(amount: AmountType): Boolean {
            // Rebuilt from the enum entries on every call.
            val allHealthCareRelatedAmountTypeNames =
                    HEALTHCARE_RELATED_AMOUNT_TYPES.entries.map { amountType -> amountType.name }

            // All conditions must hold. Example: type HEALTHCARE_RELATED_NIGHT, amount 0,
            // frequency 1, unit D and duration 0 gives true; frequency 2, or a type name outside
            // the enum, gives false.
            return allHealthCareRelatedAmountTypeNames.contains(amount.type.toString()) &&
                    amount.amount != null &&
                    amount.amount == 0 &&
                    amount.frequency != null &&
                    amount.frequency == 1 &&
                    amount.frequencyUnit == UnitsOfTimeEnum.D &&
                    amount.duration != null &&
                    amount.duration == 0
        }
    }
}
