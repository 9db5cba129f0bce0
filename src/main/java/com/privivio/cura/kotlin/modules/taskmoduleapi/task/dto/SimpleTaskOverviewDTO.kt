/*
 * Holds one task's data for a simple overview list, combining the members required by
 * ISimpleTaskWithMenuItems with display data about status, responsibility, deadline and client
 * timestamps.
 */
package com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.modules.organizationmodule.organization.dto.OrganizationDTO
import com.privivio.cura.kotlin.modules.organizationmodule.practitioner.dto.PractitionerDTO
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO
import com.privivio.cura.kotlin.valuesets.TaskStatus
import com.privivio.cura.kotlin.valuesets.TaskType
import kotlinx.datetime.LocalDateTime

/**
 * As a data class, equality and copy cover all thirteen constructor values; subject, citizenId,
 * text, managingOrganization, owner and deadlineUrgency may be null, and the rest must be present.
 */
data class SimpleTaskOverviewDTO(
    override val id: Id,
    override val type: TaskType,
    override val subject: TaskSubjectDTO?,
    override val citizenId: Id?,
    override val taskMenuItems: List<TaskMenuItemDTO>,
    val title: String,
    val date: LocalDateTime,
    val text: String?,
    val status: TaskStatus,
    val managingOrganization: OrganizationDTO?,
    val owner: PractitionerDTO?,
    val deadlineUrgency: DeadlineUrgency?,
    val clientTimestampsDTO: ClientTimestampsDTO
) : ISimpleTaskWithMenuItems
