/*
 * Declares the task service contract: reading single tasks and overview lists, creating plain and
 * deadline tasks, and changing a task's handled state, priority, organization and owner. Every
 * method carries a PlatformServiceException throws clause, so Java callers must catch or declare
 * it. Deadline tasks come either one at a time from a DeadlineTaskCreateRequestDTO or in bulk from
 * template subjects. For deletion, the service takes the caller's EntityTransaction and returns a
 * transaction, so the caller can keep building on the result.
 */
package com.privivio.cura.kotlin.modules.taskmoduleapi

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityTransaction
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto.DeadlineTaskCreateDTO
import com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto.DeadlineTaskCreateRequestDTO
import com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto.DeadlineTaskCreateSubjectDTO
import com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto.ISimpleTaskDTO
import com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto.SimpleTaskCreateDTO
import com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto.SimpleTaskOverviewDTO
import com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto.TaskOverviewTaskTypeDTO
import com.privivio.cura.kotlin.valuesets.TaskType

interface ISimpleTaskServiceAPI {

    @Throws(PlatformServiceException::class)
    fun getTask(id: Id): ISimpleTaskDTO

    @Throws(PlatformServiceException::class)
    fun createTask(createDTO: SimpleTaskCreateDTO)

    /**
     * handledRemark is nullable, so a task may be handled with no remark at all.
     */
    @Throws(PlatformServiceException::class)
    fun handleTask(taskId: Id, handledRemark: String?)

    @Throws(PlatformServiceException::class)
    fun getTasksForCitizenOverview(citizenId: Id): List<ISimpleTaskDTO>

    @Throws(PlatformServiceException::class)
    fun getDeadlineTasksForCitizenOverview(citizenId: Id): List<ISimpleTaskDTO>

    @Throws(PlatformServiceException::class)
    fun getTasksWithDeadlineForCitizenOverview(citizenId: Id): List<ISimpleTaskDTO>

    /**
     * Organization ids arrive here as plain strings, while the citizen lookups take Id.
     */
    @Throws(PlatformServiceException::class)
    fun getTasksWithDeadlineForUserOverview(organizationIds: List<String>): List<ISimpleTaskDTO>

    @Throws(PlatformServiceException::class)
    fun getGroupTasks(organizationIds: List<String>): List<ISimpleTaskDTO>

    @Throws(PlatformServiceException::class)
    fun getTasksForCurrentPractitioner(): List<ISimpleTaskDTO>

    @Throws(PlatformServiceException::class)
    fun toggleTaskPriority(taskId: Id)

    /**
     * The target organization is an Id, unlike the string ids above, and userRole may be null.
     */
    @Throws(PlatformServiceException::class)
    fun moveTask(taskId: Id, organizationId: Id, userRole: String?)

    @Throws(PlatformServiceException::class)
    fun updateTaskOwner(taskId: Id, assign: Boolean)

    @Throws(PlatformServiceException::class)
    fun getDeadlineTasksForSubjectIds(
        subjectIds: List<Id>,
        includeHandled: Boolean
    ): List<SimpleTaskOverviewDTO>

    @Throws(PlatformServiceException::class)
    fun getTaskOverviewTaskTypeDTO(taskType: TaskType): TaskOverviewTaskTypeDTO

    @Throws(PlatformServiceException::class)
    fun createDeadlineTask(dto: DeadlineTaskCreateRequestDTO)

    /**
     * Returns DeadlineTaskCreateDTO values, which hold a deadline and managing organization,
     * rather than Unit like createDeadlineTask.
     */
    @Throws(PlatformServiceException::class)
    fun initializeDeadlineTasksFromTemplates(subjects: List<DeadlineTaskCreateSubjectDTO>): List<DeadlineTaskCreateDTO>

    /**
     * A property with no throws clause, exposing task type names as strings.
     */
    val multiplatformSupportedTaskTypes: List<String>

    @Throws(PlatformServiceException::class)
    fun addRelatedTasksForDeletion(citizenId: Id, subjectIds: List<Id>, entityTransaction: EntityTransaction): EntityTransaction

}
