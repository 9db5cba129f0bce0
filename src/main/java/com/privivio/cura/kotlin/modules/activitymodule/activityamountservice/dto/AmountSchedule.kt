/*
 * Describes an amount schedule as two integers plus a per-time unit. PerUnit ties each unit to
 * three display resource keys and to the UnitsOfTimeEnum value used for lookup.
 */
package com.privivio.cura.kotlin.modules.activitymodule.activityamountservice.dto

import com.privivio.cura.kotlin.valuesets.dstu2.UnitsOfTimeEnum

class AmountSchedule(val numberOfTimes: Int,
                     val frequency: Int,
                     val unit: PerUnit) {

    enum class PerUnit constructor(val resourceName: String, val resourceNameSingular: String, val resourceNamePlural: String, val unitEnum: UnitsOfTimeEnum) {
        DAY("healthcare_related_picker_unit_day", "healthcare_related_picker_unit_day_singluar", "healthcare_related_picker_unit_day_plural", UnitsOfTimeEnum.D),
        WEEK("healthcare_related_picker_unit_week", "healthcare_related_picker_unit_week_singular", "healthcare_related_picker_unit_week_plural", UnitsOfTimeEnum.WK),
        MONTH("healthcare_related_picker_unit_month", "healthcare_related_picker_unit_month_singular", "healthcare_related_picker_unit_month_plural", UnitsOfTimeEnum.MO);

        companion object {
            /**
             * Linear scan over the three constants. Each constant has a distinct unitEnum, so at
             * most one matches. Null, or any unit other than D, WK or MO, returns null.
             */
            fun getByPerDurationUnit(perDurationUnitEnum: UnitsOfTimeEnum?): PerUnit? {
                for (value in values()) {
                    if (value.unitEnum == perDurationUnitEnum) {
                        return value
                    }
                }
                return null
            }
        }
    }
}
