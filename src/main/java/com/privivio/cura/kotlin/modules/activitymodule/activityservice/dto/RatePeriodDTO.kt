/*
 * Mutable, Java-serializable price period: an id, a start and end timestamp and a value, each null
 * until set.
 */
package com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import java.io.Serializable
import kotlinx.datetime.LocalDateTime

class RatePeriodDTO : Serializable {
    var id: Id? = null
    var startDate : LocalDateTime? = null
    var endDate: LocalDateTime? = null
    var value: Double? = null
}
