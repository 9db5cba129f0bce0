/*
 * Holds one activity amount as an immutable value whose displayType tells which of the nullable
 * DurationDTO fields are filled; AmountDTOFactory sets only the fields matching that type and
 * leaves the rest null.
 */
package com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.amount

import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.DisplayAmountType
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.DurationDTO
import java.io.Serializable

/**
 * Every field except displayType has a default, so builders name only what they fill; being
 * Serializable, an instance can be written with Java serialization only if its non-null
 * DurationDTO values can be too.
 */
data class AmountDTO(
    val displayType: DisplayAmountType,
    val singleDurationDTO: DurationDTO? = null,
    val day: DurationDTO? = null,
    val evening: DurationDTO? = null,
    val night: DurationDTO? = null,
    val twentyFourHours: DurationDTO? = null,
    val timeAllInAll: DurationDTO? = null,
    val numberOfTimes: DurationDTO? = null,
    val timesMinutes: DurationDTO? = null,
    val healthcareRelated: DurationDTO? = null,
    val vouchers: DurationDTO? = null,
    val noAmount: DurationDTO? = null,
    val hrsPerWeek: DurationDTO? = null,
    val isTwentyFourHoursOption: Boolean = false
) : Serializable
