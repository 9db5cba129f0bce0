package com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.valuesets.TaskStatus
import com.privivio.cura.kotlin.valuesets.TaskType

/**
 * Data for creating an early identification follow-up task, which starts in the READY status.
 */
data class EarlyIdentificationTaskCreateDTO(
    override val requester: Id,
    override val citizenId: Id,
    override val subject: Id,
    val managingOrganization : Id,
) :
    SimpleTaskCreateDTO(
        requester = requester,
        type = TaskType.EARLY_IDENTIFICATION_FOLLOW_UP,
        status = TaskStatus.READY,
        subject = subject,
        citizenId = citizenId
    )
