package com.privivio.cura.kotlin.modules.organizationmodule.followup.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.TimestampDTO
import kotlinx.datetime.LocalDate
import java.io.Serializable

/**
 * One registered follow-up output (the result of a follow-up) on a topic; timestamp is the client
 * update timestamp of its resource.
 */
data class LoadFollowupOutputDTO(
    val performedDate: LocalDate,
    val result: CodeDTO<*>,
    val reason: String?,
    val topic: Id,
    val timestamp: TimestampDTO?
) : Serializable
