/*
 * Carries a ready-to-create deadline task. The superclass call fixes the type to DEADLINE and the
 * status to READY, so callers cannot set either; it also passes subject before citizenId.
 */
package com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.valuesets.TaskStatus
import com.privivio.cura.kotlin.valuesets.TaskType
import kotlinx.datetime.LocalDate

data class DeadlineTaskCreateDTO(
    override val requester: Id,
    override val citizenId: Id,
    override val subject: Id,
    val managingOrganization: Id,
    val deadline: LocalDate,
    val warningOffset: Int?,
    val description: String
) : SimpleTaskCreateDTO(requester, subject, citizenId, TaskType.DEADLINE, TaskStatus.READY)
