/*
 * Mutable, Java-serializable rate holder: title, value, unit, current price period and rate id,
 * each nullable and null until set.
 */
package com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.valuesets.ActivityRateUnitEnum
import java.io.Serializable

class RateDTO : Serializable {
    var title: String? = null
    var value: Double? = null
    var currentPrice: RatePeriodDTO? = null
    var activityRateId: Id? = null
    var unit: ActivityRateUnitEnum? = null
}
