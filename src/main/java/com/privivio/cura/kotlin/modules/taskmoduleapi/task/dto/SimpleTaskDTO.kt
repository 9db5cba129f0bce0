/*
 * Holds one task's data as an immutable value that implements both ISimpleTaskDTO and
 * ISimpleTaskWithMenuItems, so code typed against either interface can take it.
 */
package com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.modules.organizationmodule.organization.dto.OrganizationDTO
import com.privivio.cura.kotlin.modules.organizationmodule.practitioner.dto.PractitionerDTO
import com.privivio.cura.kotlin.valuesets.CuraUserRole
import com.privivio.cura.kotlin.valuesets.TaskStatus
import com.privivio.cura.kotlin.valuesets.TaskType
import kotlinx.datetime.LocalDateTime

/**
 * Every constructor property overrides an interface member. As a data class, its equality,
 * hashCode, copy and toString cover all nineteen properties, including the taskMenuItems list.
 * Seven properties, among them text, subject, owner and deadlineUrgency, are nullable and may be
 * absent.
 */
data class SimpleTaskDTO(
    override val id: Id,
    override val title: String,
    override val date: LocalDateTime,
    override val displayDate: String,
    override val text: String?,
    override val type: TaskType,
    override val status: TaskStatus,
    override val highlight: TaskHighlight,
    override val icon: TaskIcon,
    override val taskMenuItems: List<TaskMenuItemDTO>,
    override val showTextInCard: Boolean,
    override val routineTask: Boolean,
    override val ownerIsCurrentPractitioner: Boolean,
    override val subject: TaskSubjectDTO?,
    override val citizenId: Id?,
    override val managingOrganization: OrganizationDTO?,
    override val owner: PractitionerDTO?,
    override val userRole: CuraUserRole?,
    override val deadlineUrgency: DeadlineUrgency?,
) : ISimpleTaskDTO, ISimpleTaskWithMenuItems
