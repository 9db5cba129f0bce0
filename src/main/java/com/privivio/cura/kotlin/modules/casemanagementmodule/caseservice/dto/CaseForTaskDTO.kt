/*
 * Holds a case summary for tasks; start is null when the case has neither a period start nor a
 * server creation time.
 */
package com.privivio.cura.kotlin.modules.casemanagementmodule.caseservice.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import java.io.Serializable
import kotlinx.datetime.LocalDateTime

data class CaseForTaskDTO(
    val id: Id,
    val caseTitle: String,
    val start: LocalDateTime?
) : Serializable
