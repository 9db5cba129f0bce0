package com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.valuesets.TaskType
import java.io.Serializable

interface ISimpleTaskWithMenuItems : Serializable {
    val taskMenuItems: List<TaskMenuItemDTO>
    val id: Id
    /**
     * Nullable, as in ISimpleTaskDTO, so implementers may carry tasks without a citizen or
     * subject.
     */
    val citizenId: Id?
    val type: TaskType
    val subject: TaskSubjectDTO?
}
