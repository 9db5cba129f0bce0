/*
 * Input for creating one deadline task; warningOffset may be null, and no requester is carried.
 */
package com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import kotlinx.datetime.LocalDate

data class DeadlineTaskCreateRequestDTO(
    val citizenId: Id,
    val subjectId: Id,
    val deadline: LocalDate,
    val description: String,
    val warningOffset: Int?
)
