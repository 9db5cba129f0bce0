/*
 * Defines the read-only task fields exposed for display, extending java.io.Serializable. They
 * combine identity (id, type, status), presentation values (deadlineUrgency, highlight, icon,
 * displayDate) and the viewer's relation to the task (owner, userRole,
 * ownerIsCurrentPractitioner).
 */
package com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.modules.organizationmodule.organization.dto.OrganizationDTO
import com.privivio.cura.kotlin.modules.organizationmodule.practitioner.dto.PractitionerDTO
import com.privivio.cura.kotlin.valuesets.CuraUserRole
import com.privivio.cura.kotlin.valuesets.TaskStatus
import com.privivio.cura.kotlin.valuesets.TaskType
import java.io.Serializable
import kotlinx.datetime.LocalDateTime

/**
 * The fields of a task that are exposed for display.
 */
interface ISimpleTaskDTO : Serializable {
    val citizenId: Id?
    val date: LocalDateTime
    val displayDate: String
    /**
     * Nullable, like the result of DeadlineUrgency.calculateDeadlineUrgency, which gives null for
     * task types it does not rate.
     */
    val deadlineUrgency: DeadlineUrgency?
    val highlight: TaskHighlight
    val icon: TaskIcon
    val id: Id
    val managingOrganization: OrganizationDTO?
    val owner: PractitionerDTO?
    val ownerIsCurrentPractitioner: Boolean
    val status: TaskStatus
    val subject: TaskSubjectDTO?
    val taskMenuItems: List<TaskMenuItemDTO>
    val text: String?
    val title: String
    val type: TaskType
    val userRole: CuraUserRole?
    val routineTask: Boolean
    val showTextInCard: Boolean
}
