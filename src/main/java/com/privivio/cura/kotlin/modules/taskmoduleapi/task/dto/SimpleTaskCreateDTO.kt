package com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.valuesets.TaskStatus
import com.privivio.cura.kotlin.valuesets.TaskType
import java.io.Serializable

/**
 * Data for creating a task of the given type and status.
 */
open class SimpleTaskCreateDTO(
        open val requester: Id,
        open val subject: Id,
        open val citizenId: Id?,
        open val type: TaskType,
        open val status: TaskStatus
) :
        Serializable
