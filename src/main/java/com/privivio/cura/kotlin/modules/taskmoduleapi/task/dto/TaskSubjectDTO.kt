/*
 * Identifies a task's subject by its id and title.
 */
package com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import java.io.Serializable

data class TaskSubjectDTO(val id: Id, val title: String) : Serializable
