/*
 * Serializable value that holds one activity's id, its display name, an optional supplier name,
 * the display lines of its amount and an optional period.
 */
package com.privivio.cura.kotlin.modules.activitymodule.activityamountservice.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.Period
import java.io.Serializable

data class ActivityAmountDTO(val activityId: Id,
                             val activityName: String,
                             val supplierName: String?,
                             val amount: List<String> = emptyList(),
                             val period: Period?) : Serializable
