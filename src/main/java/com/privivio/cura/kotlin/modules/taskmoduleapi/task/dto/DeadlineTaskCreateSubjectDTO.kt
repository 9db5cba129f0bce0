/*
 * Input to initializeDeadlineTasksFromTemplates: a citizen, subject, offset date and mapping code.
 */
package com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import kotlinx.datetime.LocalDate

class DeadlineTaskCreateSubjectDTO(
    val citizenId: Id,
    val subjectId: Id,
    val offsetDate: LocalDate,
    val mappingCode: String
)
