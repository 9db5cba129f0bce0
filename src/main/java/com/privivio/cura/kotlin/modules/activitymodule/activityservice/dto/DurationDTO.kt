/*
 * One amount choice for an activity, with numeric fields defaulting to zero; DurationMapper fills
 * amount, duration, frequency and type per amount type.
 */
package com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto

import com.privivio.cura.kotlin.valuesets.AmountTypeValueSet
import java.io.Serializable

data class DurationDTO(
        val duration: Int = 0,
        val amount: Int = 0,
        val frequency: Int = 0,
        val frequencyUnit: String? = null,
        val type: AmountTypeValueSet? = null,
        val selected: Boolean = false,
        val isTwentyFourHours: Boolean = false
) : Serializable
