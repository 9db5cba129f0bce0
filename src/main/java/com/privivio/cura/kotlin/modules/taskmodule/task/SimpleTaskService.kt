/*
 * Manages simple tasks: reading, assigning, prioritising, completing, moving, creating and
 * deleting them, and building task lists for the current practitioner, a citizen, a set of
 * organizations or a user-role group. Every list is fetched with curaEntityService.search, using a
 * SearchArgument whose type condition is cut down to the codes in multiplatformSupportedTaskTypes.
 * The found CuraSimpleTask entities then go through getTaskDTOs or getTaskOverviewDTOs. Those
 * methods fetch related appointments, observations, request decisions, cases, organizations and
 * owners in bulk, then hand per-task lookup maps to TaskMapper. Deadline features depend on a
 * system setting that is read again on each access. Most calls need multiplatformUserContext and
 * throw PlatformServiceException when it, or a reference it should hold, is null.
 */
package com.privivio.cura.kotlin.modules.taskmodule.task

import com.privivio.cura.kotlin.basictypes.DateHelper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.IdReference
import com.privivio.cura.kotlin.basictypes.types.idReference
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.cura.model.CuraAppointment
import com.privivio.cura.kotlin.cura.model.CuraCase
import com.privivio.cura.kotlin.cura.model.CuraDynamicObservation
import com.privivio.cura.kotlin.cura.model.CuraRequestDecision
import com.privivio.cura.kotlin.cura.model.CuraSimpleTask
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityTransaction
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.Condition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchArgument
import com.privivio.cura.kotlin.dataservice.coredataservice.usercontext.IMultiplatformUserContext
import com.privivio.cura.kotlin.dataservice.coredataservice.usercontext.Platform
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraEntityService
import com.privivio.cura.kotlin.libraries.calendar.HolidayProvider
import com.privivio.cura.kotlin.libraries.coding.codingmodule.conceptmap.IConceptMapService
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.IValueSetService
import com.privivio.cura.kotlin.libraries.configuration.featureconfiguration.IFeatureConfigurationService
import com.privivio.cura.kotlin.libraries.configuration.systemsettings.ISystemSettingsService
import com.privivio.cura.kotlin.libraries.configuration.systemsettings.SystemSettingType
import com.privivio.cura.kotlin.libraries.extensions.toLocalDateTime
import com.privivio.cura.kotlin.modules.appointmentmodule.IAppointmentServiceAPI
import com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice.dto.TaskAppointmentDTO
import com.privivio.cura.kotlin.modules.casemanagementmodule.ICaseServiceAPI
import com.privivio.cura.kotlin.modules.casemanagementmodule.IRequestDecisionServiceAPI
import com.privivio.cura.kotlin.modules.casemanagementmodule.caseservice.dto.CaseForTaskDTO
import com.privivio.cura.kotlin.modules.casemanagementmodule.requestdecisionservice.dto.RequestDecisionForTaskDTO
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.ICareProviderServiceAPI
import com.privivio.cura.kotlin.modules.observationmodule.IObservationServiceAPI
import com.privivio.cura.kotlin.modules.observationmodule.observationservice.dto.DynamicObservationForTaskDTO
import com.privivio.cura.kotlin.modules.organizationmodule.IOrganizationServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.IPractitionerServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.ITimestampServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO
import com.privivio.cura.kotlin.modules.taskmodule.TaskResourceManager
import com.privivio.cura.kotlin.modules.taskmodule.task.coding.conceptmap.CaseTypeToDeadlineTemplateMap
import com.privivio.cura.kotlin.modules.taskmodule.task.coding.valueset.CaseTypeValueSet
import com.privivio.cura.kotlin.modules.taskmodule.task.configuration.DeadlinesConfiguration
import com.privivio.cura.kotlin.modules.taskmodule.task.mapper.TaskMapper
import com.privivio.cura.kotlin.modules.taskmoduleapi.ISimpleTaskServiceAPI
import com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto.DeadlineTaskCreateDTO
import com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto.DeadlineTaskCreateRequestDTO
import com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto.DeadlineTaskCreateSubjectDTO
import com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto.DeadlineTemplateConfigurationDTO
import com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto.DeadlineUrgency
import com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto.ISimpleTaskDTO
import com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto.SimpleTaskCreateDTO
import com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto.SimpleTaskOverviewDTO
import com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto.TaskOverviewTaskType
import com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto.TaskOverviewTaskTypeDTO
import com.privivio.cura.kotlin.valuesets.CuraUserRole
import com.privivio.cura.kotlin.valuesets.RequestPriorityEnum
import com.privivio.cura.kotlin.valuesets.TaskStatus
import com.privivio.cura.kotlin.valuesets.TaskType
import kotlinx.datetime.LocalDateTime

/**
 * Implements ISimpleTaskServiceAPI on top of the entity service and the other module APIs injected
 * here. It keeps no mutable state of its own, so each call reads fresh entities and settings. Each
 * write is saved as a single EntityTransaction.
 */
class SimpleTaskService(
    private val curaEntityService: ICuraEntityService,
    private val organizationService: IOrganizationServiceAPI,
    private val practitionerService: IPractitionerServiceAPI,
    private val appointmentService: IAppointmentServiceAPI,
    private val multiplatformUserContext: IMultiplatformUserContext?,
    private val resourceManager: TaskResourceManager,
    private val careProviderService: ICareProviderServiceAPI,
    private val featureConfigurationService: IFeatureConfigurationService,
    private val observationService: IObservationServiceAPI,
    private val requestDecisionService: IRequestDecisionServiceAPI,
    private val caseService: ICaseServiceAPI,
    private val systemSettingsService: ISystemSettingsService,
    private val timestampService: ITimestampServiceAPI,
    private val conceptMapService: IConceptMapService,
    private val valueSetService: IValueSetService,
    private val deadlineTemplateService: DeadlineTemplateService,
) : ISimpleTaskServiceAPI {

    /**
     * Whitelist of task type codes this service handles. getTaskTypeSearchCondition intersects
     * every searched type set with it, and handleTask rejects any type not in it. DEADLINE is
     * listed here, so deadline tasks are excluded only by the explicit checks on
     * isDeadlineSystemSettingEnabled.
     */
    override val multiplatformSupportedTaskTypes: List<String> = (
        listOf(
            TaskType.EARLY_IDENTIFICATION_FOLLOW_UP,
            TaskType.REMINDER,
            TaskType.SINGLE_VISIT_DEVIATION,
            TaskType.ORDER_FOLLOW_UP_REMINDER,
            TaskType.ORDER_STATUS_REMINDER,
            TaskType.OBSERVATION_FOLLOWUP,
            TaskType.CASE_WORK_FOLLOW_UP,
            TaskType.ADMINISTRATION_NOTE_FOLLOW_UP,
            TaskType.REQUEST_DECISION,
            TaskType.CANCELLED_APPOINTMENT,
            TaskType.CITIZEN_CANCELLED_APPOINTMENT,
            TaskType.CITIZEN_BOOKING_REQUEST,
            TaskType.CITIZEN_REBOOKING_REQUEST,
            TaskType.HOUSING_OFFER_WITHDRAWN,
            TaskType.HOUSING_OFFER_ACCEPTED_BY_ANOTHER,
            TaskType.COHABITANT_DIED_HOUSING,
            TaskType.ADDRESS_CHANGED_HOUSING,
            TaskType.NEW_MESSAGE_IN_CHAT,
            TaskType.CITIZEN_ADMITTED,
            TaskType.CITIZEN_DISCHARGED,
            TaskType.FAILED_SMDB_SCHEMA,
            TaskType.FAILED_NAB_SCHEMA,
            TaskType.KOMBIT_INVALID_MOUNTING_POINT,
            TaskType.DECEASED_HOUSING_VALIDATION_ERROR,
            TaskType.INVOICING_ERROR,
            TaskType.BLOCKING_INVOICING_ERROR,
            TaskType.DEADLINE,
        ) + webAidTaskTypes
        ).map { taskType -> taskType.code }

    /**
     * Runs the single task through the same platform filter and mapping as the list queries. If
     * the filter drops the task, first() throws NoSuchElementException instead of returning null.
     */
    override fun getTask(id: Id): ISimpleTaskDTO {
        return getTaskDTOs(listOf(curaEntityService.read(CuraSimpleTask::class, id))).first()
    }

    /**
     * Get the open tasks owned by the current practitioner.
     */
    override fun getTasksForCurrentPractitioner(): List<ISimpleTaskDTO> {
        // Starts from every TaskType and removes aid and external reporting types. For example,
        // AID_ASSESSMENT and FAILED_NAB_SCHEMA never reach the search, even though
        // FAILED_NAB_SCHEMA is in the supported list.
        var taskTypes = TaskType.entries - (aidTaskTypes + externalReportingTypes)
        // When the deadline setting is off, DEADLINE tasks owned by the practitioner are hidden.
        // When it is on, they are returned alongside other owned tasks, because no deadline
        // condition is added below.
        if (!isDeadlineSystemSettingEnabled) {
            taskTypes = taskTypes - TaskType.DEADLINE
        }
        // Matches tasks whose owner is the current practitioner's versionless id and whose status
        // is IN_PROGRESS or READY. A missing user context or practitioner reference throws before
        // any search runs.
        val tasks = curaEntityService.search(
            CuraSimpleTask::class,
            SearchArgument()
                .addCondition(
                    CuraSimpleTask.SP_OWNER.hasId(
                        (
                            (
                                multiplatformUserContext
                                    ?: throw PlatformServiceException("Required value of type: ${IMultiplatformUserContext::class.simpleName}")
                                ).kotlinCurrentPractitionerIdReference
                                ?: throw PlatformServiceException("Required value of type: ${IdReference::class.simpleName}")
                            ).asVersionlessId(),
                    ),
                )
                .addCondition(getTaskTypeSearchCondition(taskTypes.toSet()))
                .addCondition(
                    CuraSimpleTask.SP_STATUS.hasCodes(openTaskStatuses),
                ),
        )
        return getTaskDTOs(tasks)
    }

    /**
     * Get all the citizen's open tasks without a deadline.
     */
    override fun getTasksForCitizenOverview(citizenId: Id): List<ISimpleTaskDTO> {
        // With withDeadline false, only tasks that have no deadline at all are returned, and the
        // DEADLINE type is always excluded here.
        return getTaskDTOs(getTasksForCitizen(citizenId, false))
    }

    override fun updateTaskOwner(taskId: Id, assign: Boolean) {
        // The task is read and changed in place, then saved as an update, so the other fields of
        // the entity are kept.
        val task = curaEntityService.read(CuraSimpleTask::class, taskId)
        if (assign) {
            // Assigning never takes over a task that already has an owner. The error names the
            // current owner's type and id.
            if (task.owner != null) throw PlatformServiceException("Task is already assigned to: ${task.owner?.id?.typeAndIdPart()}")
            val userContext = multiplatformUserContext
                ?: throw PlatformServiceException("Required value of type: ${IMultiplatformUserContext::class.simpleName}")
            val practitionerIdReference = userContext.kotlinCurrentPractitionerIdReference
                ?: throw PlatformServiceException("Required value of type: ${IdReference::class.simpleName}")
            // The owner is stored as a versionless reference, so it keeps matching the SP_OWNER
            // search in getTasksForCurrentPractitioner.
            task.owner = Reference(practitionerIdReference.asVersionlessId())
            task.status = TaskStatus.IN_PROGRESS
        } else {
            // Unassigning does not check who the owner is. It clears the owner and returns the
            // task to READY, which makes it visible again to the unowned-task searches.
            task.owner = null
            task.status = TaskStatus.READY
        }
        curaEntityService.save(EntityTransaction().update(task))
    }

    override fun toggleTaskPriority(taskId: Id) {
        val task = curaEntityService.read(CuraSimpleTask::class, taskId)

        // ROUTINE is treated as the "on" state. ROUTINE becomes null, and null or any other
        // priority becomes ROUTINE. So two calls on a task with another priority end at null, not
        // at the original value.
        if (task.priority == RequestPriorityEnum.ROUTINE) {
            task.priority = null
        } else {
            task.priority = RequestPriorityEnum.ROUTINE
        }
        curaEntityService.save(EntityTransaction().update(task))
    }

    // TODO: Implement handledRemark functionality
    override fun handleTask(taskId: Id, handledRemark: String?) {
        val task = curaEntityService.read(CuraSimpleTask::class, taskId)
        // The check runs against the stored type's code, so handling a task type outside
        // multiplatformSupportedTaskTypes fails without any change being saved.
        if (!multiplatformSupportedTaskTypes.contains(task.type.code)) {
            throw PlatformServiceException("Task type not supported: ${task.type.code}")
        }
        // COMPLETED is not in openTaskStatuses, so a handled task drops out of every open-task
        // search in this class.
        task.status = TaskStatus.COMPLETED
        curaEntityService.save(EntityTransaction().update(task))
    }

    override fun createTask(createDTO: SimpleTaskCreateDTO) {
        // createDeadlineTask also comes through here, passing a DeadlineTaskCreateDTO, so all task
        // creation shares one conversion path and one create transaction.
        val task = SimpleTaskServiceHelper.getSimpleTaskFromCreateDTO(createDTO)
        curaEntityService.save(EntityTransaction().create(task))
    }

    /**
     * Get all the citizen's open tasks which have a deadline no later than 30 work days from today.
     */
    override fun getTasksWithDeadlineForCitizenOverview(citizenId: Id): List<ISimpleTaskDTO> {
        // Uses the 30-work-day deadline window in getTasksForCitizen. Since there is no lower
        // bound, overdue tasks are included as well.
        return getTaskDTOs(getTasksForCitizen(citizenId, true))
    }

    override fun getDeadlineTasksForCitizenOverview(citizenId: Id): List<ISimpleTaskDTO> {
        // Both deadline list methods refuse to run when the setting is off, instead of returning
        // an empty list.
        if (!isDeadlineSystemSettingEnabled) {
            throw PlatformServiceException("Deadlines system setting is disabled")
        }
        // Tasks whose computed urgency is NONE are dropped after mapping. The rest are sorted by
        // date, earliest first. Ties go by urgency in descending enum order, so of two tasks on
        // the same date, the one whose urgency constant comes later in the enum comes first.
        return getTaskDTOs(getDeadlineTasksForCitizen(citizenId)).filter { it.deadlineUrgency != DeadlineUrgency.NONE }
            .sortedWith(compareBy<ISimpleTaskDTO> { it.date }.thenByDescending { it.deadlineUrgency })
    }

    /**
     * Unlike the citizen variant, this returns overview DTOs with client timestamps. It can
     * include completed tasks when includeHandled is true.
     */
    override fun getDeadlineTasksForSubjectIds(subjectIds: List<Id>, includeHandled: Boolean): List<SimpleTaskOverviewDTO> {
        if (!isDeadlineSystemSettingEnabled) {
            throw PlatformServiceException("Deadlines system setting is disabled")
        }
        // Sorted the same way as getDeadlineTasksForCitizenOverview, but no urgency filter is
        // applied here.
        return getTaskOverviewDTOs(getDeadlineTasks(subjectIds, includeHandled))
            .sortedWith(compareBy<SimpleTaskOverviewDTO> { it.date }.thenByDescending { it.deadlineUrgency })
    }

    override fun createDeadlineTask(dto: DeadlineTaskCreateRequestDTO) {
        // The requester is the current practitioner and the managing organization is the login
        // organization. If either reference is missing, it throws before anything is created.
        val userContext = multiplatformUserContext
            ?: throw PlatformServiceException("Required value of type: ${IMultiplatformUserContext::class.simpleName}")
        this.createTask(
            DeadlineTaskCreateDTO(
                requester = (
                    userContext.kotlinCurrentPractitionerIdReference
                        ?: throw PlatformServiceException("Required value of type: ${IdReference::class.simpleName}")
                    ).asVersionlessId(),
                citizenId = dto.citizenId,
                subject = dto.subjectId,
                managingOrganization = (
                    userContext.kotlinLoginOrganizationIdReference
                        ?: throw PlatformServiceException("Required value of type: ${IdReference::class.simpleName}")
                    ).asVersionlessId(),
                deadline = dto.deadline,
                warningOffset = dto.warningOffset,
                description = dto.description,
            ),
        )
    }

    /**
     * Only builds DeadlineTaskCreateDTOs and saves nothing. Several early returns give an empty
     * list when any lookup source is empty, and each subject can yield zero, one or several DTOs.
     */
    override fun initializeDeadlineTasksFromTemplates(
        subjects: List<DeadlineTaskCreateSubjectDTO>,
    ): List<DeadlineTaskCreateDTO> {
        // The setting check comes before the empty-input shortcut, so a disabled setting fails
        // even for an empty subject list.
        if (!isDeadlineSystemSettingEnabled) {
            throw PlatformServiceException("Deadlines system setting is disabled")
        }
        // An empty input returns before validation and before any template, value set or concept
        // map lookup.
        if (subjects.isEmpty()) {
            return emptyList()
        }

        // General validations
        verifySubjectTypes(subjects = subjects)

        // Acquire template codes and templates
        val templateCodes = deadlineTemplateService.getDeadlineTemplates().associateBy { it.code }
        // Templates are keyed by code, so when two templates share a code, associateBy keeps the
        // last one.
        if (templateCodes.isEmpty()) {
            return emptyList()
        }

        // Acquire mappings
        val valueSet = valueSetService.getValueSetLookUpByDeclaration(CaseTypeValueSet())
        // The value set resolves a subject's mapping code to a coding, and the concept map
        // translates that coding into template codes. Without either one, no subject can be
        // mapped.
        val conceptMap = conceptMapService.getConceptMapById(CaseTypeToDeadlineTemplateMap().id)
        if (valueSet.flatMap.isEmpty() || conceptMap.elements.isEmpty()) {
            return emptyList()
        }

        // For each subject, determine corresponding cases via value set and concept map, then create tasks
        val deadlineTasks = mutableListOf<DeadlineTaskCreateDTO>()
        // A subject whose mapping code is found neither as a code nor as a top-level code in the
        // value set is skipped. Here return@forEach moves on to the next subject; it does not end
        // the method.
        subjects.forEach { subject ->
            // Determine the mapping code
            val mappingCode = valueSet.getCodeOrNull(subject.mappingCode)
                ?: valueSet.getTopLevelCodeOrNull(subject.mappingCode)

            // Determine corresponding template codes
            val correspondingTemplateCodes =
                conceptMap.getTargetElementsBySourceCodeAndSystem(mappingCode?.code ?: return@forEach, mappingCode.system)

            // Each concept map target yields a task only when a template with that code exists,
            // and unknown targets are ignored. For example, a case type mapped to two known
            // templates yields two DTOs for the same subject.
            correspondingTemplateCodes.forEach { templateCode ->
                if (templateCodes.containsKey(templateCode.code)) {
                    deadlineTasks.add(
                        this.initializeDeadlineTaskFromTemplate(
                            subject = subject,
                            deadlineTemplate = templateCodes[templateCode.code]
                                ?: throw PlatformServiceException(
                                    "Required value for field: deadlineTemplate of type: ${DeadlineTemplateConfigurationDTO::class.simpleName} not found for resource: null",
                                ),
                        ),
                    )
                }
            }
        }
        // Returns a read-only copy, so callers cannot add to the internal list.
        return deadlineTasks.toList()
    }

    override fun getTasksWithDeadlineForUserOverview(organizationIds: List<String>): List<ISimpleTaskDTO> {
        // An empty organization list would leave the managing-organization condition without ids,
        // so it is rejected up front.
        if (organizationIds.isEmpty()) {
            throw PlatformServiceException("Organization IDs cannot be empty")
        }
        // With deadlines enabled, the platform's full type set is used, DEADLINE included.
        // Otherwise DEADLINE is removed.
        val taskTypes =
            if (isDeadlineSystemSettingEnabled) getNonCorrespondenceTaskTypes() else getFilteredTaskTypesForSearch()
        // Only unowned, open tasks in the given organizations qualify, with a deadline on or
        // before the end of the day 30 work days from today, as counted by HolidayProvider. Tasks
        // without a deadline are not matched by this condition.
        val tasks = curaEntityService.search(
            CuraSimpleTask::class,
            SearchArgument()
                .addCondition(getTaskTypeSearchCondition(taskTypes))
                .addCondition(
                    CuraSimpleTask.SP_MANAGINGORGANIZATION.hasAnyOfIds(
                        organizationIds.map { organizationId ->
                            Id.createFromString(organizationId)
                        },
                    ),
                )
                .addCondition(CuraSimpleTask.SP_OWNER.isMissing())
                .addCondition(
                    CuraSimpleTask.SP_STATUS.hasCodes(openTaskStatuses),
                )
                .addCondition(
                    CuraSimpleTask.SP_DEADLINE.beforeOrEquals(
                        HolidayProvider.getDateWorkDaysFrom(
                            startDate = DateHelper.getLocalNowEndOfDay(),
                            workDays = 30,
                        ),
                    ),
                ),
        )
        return getTaskDTOs(tasks)
    }

    override fun getTaskOverviewTaskTypeDTO(taskType: TaskType): TaskOverviewTaskTypeDTO {
        // The task type is turned into an overview category, and the category's resource key gives
        // the localized title.
        val taskOverviewTaskType = TaskOverviewTaskType.getTaskOverviewTaskTypeFromTaskType(taskType)

        return TaskOverviewTaskTypeDTO(
            type = taskOverviewTaskType,
            title = resourceManager.getString(taskOverviewTaskType.resourceKey),
        )
    }

    override fun moveTask(taskId: Id, organizationId: Id, userRole: String?) {
        // The organization is fetched by id before any change, so it has to resolve, and the
        // stored reference uses the fetched organization's own id.
        val task = curaEntityService.read(CuraSimpleTask::class, taskId)
        val organization = organizationService.getOrganization(organizationId)
        val organizationReference = Reference<CuraOrganization>(organization.id)
        task.managingOrganization = organizationReference
        // Moving a task resets it: practitioner roles and owner are cleared and the status becomes
        // READY, so it shows up as an unassigned group task in the new organization.
        task.practitionerRoles = null
        task.owner = null
        task.status = TaskStatus.READY

        // The role is matched by enum constant name, case-sensitively. A null or unknown name
        // stores a null userRole, and getTasks then offers the task to every role through its
        // user-role-missing search.
        val newUserRole: CuraUserRole? = userRole?.let { roleName ->
            CuraUserRole.entries.firstOrNull { it.name == roleName }
        }
        task.userRole = newUserRole

        // The care provider entity, when one is needed, goes into the same transaction as the task
        // update, so both are saved together.
        val transaction = EntityTransaction()
        task.`for`?.let { taskFor ->
            careProviderService.buildCareProviderEntityIfAbsent(taskFor, organizationReference, transaction)
        }

        curaEntityService.save(transaction.update(task))
    }

    /**
     * Retrieve open group tasks according to the following explicit conditions:
     *  - [TaskType] is in the non-correspondence task types
     *  - [UserRole] is missing or equal to the Users role
     *  - Task owner is missing
     *  - [PractitionerRole] is relevant
     *  - Task has no deadline
     *
     * Retrieve currently logged in users roles and generate results based on these. The task must be within one of the
     * given organizations and the results are filtered based on the set
     * [getNonCorrespondenceTaskTypes]
     *
     */
    override fun getGroupTasks(organizationIds: List<String>): List<ISimpleTaskDTO> {
        // The user role is required because every group task search filters on it. The
        // practitioner role may be null, which selects the search path that does not check
        // practitioner roles.
        val userContext = multiplatformUserContext
            ?: throw PlatformServiceException("Required value of type: ${IMultiplatformUserContext::class.simpleName}")
        val userRole = userContext.kotlinUserRole
        val practitionerRole = userContext.kotlinPractitionerRole

        // Fixed arguments: no count limit and no priority search, with the platform-specific
        // non-correspondence types.
        return getTasks(
            userRole = userRole
                ?: throw PlatformServiceException("Required value of type: ${CuraUserRole::class.simpleName}"),
            practitionerRole = practitionerRole,
            organizationIds = organizationIds,
            taskTypes = getNonCorrespondenceTaskTypes(),
            countLimit = 0,
            doPrioritySearch = false,
            onlyHighPriority = false,
        )
    }

    /**
     * Adds a delete for every task of the citizen whose subject is in subjectIds, whatever its
     * status or type. The caller owns the transaction and saves it.
     */
    override fun addRelatedTasksForDeletion(
        citizenId: Id,
        subjectIds: List<Id>,
        entityTransaction: EntityTransaction,
    ): EntityTransaction {
        // The result of delete is reassigned each time, so the value returned is the one produced
        // by the last delete. With no matching tasks, the input transaction is returned unchanged.
        var transaction = entityTransaction
        getTasksForSubjectIds(citizenId, subjectIds).forEach { task ->
            transaction = transaction.delete(task)
        }

        return transaction
    }

    /**
     * Get relevant tasks for the specified user role among the specified organizations.
     * [userRole] - Role to retrieve tasks for
     * [practitionerRole] - Specific role assigned to the practitioner within the organization(s)
     * [taskTypes] - Task types to get
     * [countLimit] - How many tasks to retrieve; only 0 (no limit) is supported
     * [doPrioritySearch] - Priority search; not supported
     * [onlyHighPriority] - Retrieve priority tasks only; not supported
     */
    private fun getTasks(
        userRole: CuraUserRole,
        practitionerRole: Coding?,
        organizationIds: List<String>,
        taskTypes: Set<TaskType>,
        countLimit: Int,
        doPrioritySearch: Boolean,
        onlyHighPriority: Boolean,
    ): List<ISimpleTaskDTO> {
        // Same guard as getTasksWithDeadlineForUserOverview: an empty organization list is
        // rejected before any search.
        if (organizationIds.isEmpty()) {
            throw PlatformServiceException("Organization IDs cannot be empty")
        }
        if (countLimit != 0) {
            TODO("CountLimit not implemented (0 = no limit)")
        }

        if (doPrioritySearch == true) {
            TODO("Priority search not implemented")
        }

        if (onlyHighPriority == true) {
            TODO("Only high priority not implemented")
        }

        // Shared by every search below: the allowed types, unowned, no deadline, in one of the
        // organizations, and open. The searches differ only in their user-role and
        // practitioner-role conditions.
        val baseConditions: List<Condition> = listOf(
            getTaskTypeSearchCondition(taskTypes),
            CuraSimpleTask.SP_OWNER.isMissing(),
            CuraSimpleTask.SP_DEADLINE.isMissing(),
            CuraSimpleTask.SP_MANAGINGORGANIZATION.hasAnyOfIds(
                organizationIds.map {
                    Id.createFromString(it)
                },
            ),
            CuraSimpleTask.SP_STATUS.hasCodes(openTaskStatuses),
        )

        // Holds the tasks that match the user's role, from whichever branch runs. Tasks with no
        // role are fetched separately below.
        var userRoleTasks: List<CuraSimpleTask> = emptyList()

        // When practitioner roles are enabled, only fetch user role tasks matching the current practitioner role or without practitioner roles
        if (practitionerRole != null &&
            featureConfigurationService.getFeatureConfiguration()
                .observationFollowupTasks
                .isPractitionerRolesOnTasksEnabled
        ) {
            // Practitioner-role filtering only runs with a role code, so a role coding without a
            // code fails instead of matching nothing.
            val currentUserPractitionerRoleCode = practitionerRole.code
                ?: throw PlatformServiceException("Required value of type: ${String::class.simpleName}")
            val userRoleMatchingPractitionerRole = userRole.code

            // First search: tasks for this user role that list the current practitioner role among
            // their practitioner roles.
            val userRolePractitionerRoleTasks = curaEntityService.search(
                CuraSimpleTask::class,
                SearchArgument()
                    .addConditions(
                        baseConditions,
                    )
                    .addCondition(
                        CuraSimpleTask.SP_USERROLE.hasCode(userRoleMatchingPractitionerRole),
                    )
                    .addCondition(
                        CuraSimpleTask.SP2_PRACTITIONERROLES.hasCode(currentUserPractitionerRoleCode),
                    ),
            )
            userRoleTasks += userRolePractitionerRoleTasks

            // Second search: tasks for this user role that have no practitioner roles at all. A
            // task limited to another practitioner role matches neither search and is hidden.
            val userRolePractitionerRoleMissingTasks = curaEntityService.search(
                CuraSimpleTask::class,
                SearchArgument()
                    .addConditions(
                        baseConditions,
                    )
                    .addCondition(
                        CuraSimpleTask.SP_USERROLE.hasCode(userRole.code),
                    ).addCondition(
                        CuraSimpleTask.SP2_PRACTITIONERROLES.isMissing(),
                    ),
            )

            userRoleTasks += userRolePractitionerRoleMissingTasks
            // A task can only appear once in total across the two searches, but ids are
            // deduplicated so the combined list stays unique.
            userRoleTasks = userRoleTasks.distinctBy { it.id }
        } else {
            // With no practitioner role or with the feature off, every task for the user role is
            // returned, whatever practitioner roles it carries.
            val userRoleMatchingTasks = curaEntityService.search(
                CuraSimpleTask::class,
                SearchArgument()
                    .addConditions(
                        baseConditions,
                    )
                    .addCondition(
                        CuraSimpleTask.SP_USERROLE.hasCode(userRole.code),
                    ),
            )

            userRoleTasks += userRoleMatchingTasks
            userRoleTasks = userRoleTasks.distinctBy { it.id }
        }

        // Tasks without any user role are offered to every user. They are fetched once, whichever
        // branch ran above.
        val userRoleMissingTasks = curaEntityService.search(
            CuraSimpleTask::class,
            SearchArgument()
                .addConditions(
                    baseConditions,
                )
                .addCondition(
                    CuraSimpleTask.SP_USERROLE.isMissing(),
                ),
        )

        // Role-specific tasks come first, then role-less ones. This order is kept through
        // distinctBy and into the DTO mapping.
        val combinedTasks = userRoleTasks + userRoleMissingTasks

        return getTaskDTOs(combinedTasks.distinctBy { it.id })
    }

    /**
     * Get the correct set of task types not supported by correspondence module based on the platform
     */
    private fun getNonCorrespondenceTaskTypes(): Set<TaskType> {
        val userContext = multiplatformUserContext
            ?: throw PlatformServiceException("Required value of type: ${IMultiplatformUserContext::class.simpleName}")
        // The when has no else branch, so it covers every Platform value. A new platform value
        // would have to be added here before this compiles.
        return when (userContext.currentPlatform) {
            Platform.WEB -> nonCorrespondenceTaskTypesForWeb
            Platform.ANDROID, Platform.IOS -> nonCorrespondenceTaskTypesForApp
        }
    }

    /**
     * The non-correspondence task types without [TaskType.DEADLINE], used when searching tasks.
     */
    private fun getFilteredTaskTypesForSearch(): Set<TaskType> {
        // Used whenever DEADLINE tasks must stay out of a search, for example in the citizen lists
        // and in the user overview when deadlines are disabled.
        return getNonCorrespondenceTaskTypes().filter { taskType -> taskType != TaskType.DEADLINE }.toSet()
    }

    /**
     * Fetch open tasks for the citizen, either with a deadline no later than 30 work days from today or without a deadline.
     *
     * @param citizenId the citizen ID
     * @param withDeadline if tasks with deadlines should be returned or not
     */
    private fun getTasksForCitizen(
        citizenId: Id,
        withDeadline: Boolean,
    ): List<CuraSimpleTask> {
        // Types are the platform's non-correspondence types without DEADLINE, limited to the
        // citizen and to open statuses. The deadline condition is added below.
        val searchArgument = SearchArgument().addCondition(getTaskTypeSearchCondition(getFilteredTaskTypesForSearch()))
            .addCondition(CuraSimpleTask.SP_FOR.hasId(citizenId))
            .addCondition(CuraSimpleTask.SP_STATUS.hasCodes(openTaskStatuses))

        // The two branches do not overlap. Tasks with a deadline later than 30 work days from
        // today are returned by neither.
        if (withDeadline) {
            searchArgument.addCondition(
                CuraSimpleTask.SP_DEADLINE.beforeOrEquals(
                    HolidayProvider.getDateWorkDaysFrom(DateHelper.getLocalNowEndOfDay(), 30),
                ),
            )
        } else {
            searchArgument.addCondition(
                CuraSimpleTask.SP_DEADLINE.isMissing(),
            )
        }

        return curaEntityService.search(
            CuraSimpleTask::class,
            searchArgument,
        )
    }

    /**
     * Get tasks by subject ID belonging to the citizen.
     */
    private fun getTasksForSubjectIds(citizenId: Id, subjectIds: List<Id>): List<CuraSimpleTask> {
        // Skips the search when there are no subject ids, so the deletion helper adds nothing in
        // that case.
        if (subjectIds.isEmpty()) return emptyList()

        val tasks = curaEntityService.search(
            CuraSimpleTask::class,
            SearchArgument().addCondition(
                CuraSimpleTask.SP_FOR.hasId(citizenId),
            )
                .addCondition(
                    CuraSimpleTask.SP_SUBJECT.hasAnyOfIds(subjectIds),
                ),
        )

        return tasks
    }

    /**
     * A computed getter, so each read fetches the setting again. A missing setting, or an
     * isEnabled that is not true, counts as disabled.
     */
    private val isDeadlineSystemSettingEnabled get() =
        systemSettingsService.getSettingsOrNull(
            key = "deadlines/deadlinesConfiguration",
            type = SystemSettingType.SYSTEM,
            serializer = DeadlinesConfiguration.serializer(),
        )?.isEnabled == true

    private fun getDeadlineTasksForCitizen(citizenId: Id): List<CuraSimpleTask> {
        // Filters on the DEADLINE type only and does not go through getTaskTypeSearchCondition.
        // DEADLINE is in the supported list anyway.
        return curaEntityService.search(
            CuraSimpleTask::class,
            SearchArgument()
                .addCondition(CuraSimpleTask.SP_TYPE.hasCode(TaskType.DEADLINE.code))
                .addCondition(CuraSimpleTask.SP_FOR.hasId(citizenId))
                .addCondition(CuraSimpleTask.SP_STATUS.hasCodes(openTaskStatuses)),
        )
    }

    private fun getDeadlineTasks(subjectIds: List<Id>, includeHandled: Boolean): List<CuraSimpleTask> {
        return curaEntityService.search(
            CuraSimpleTask::class,
            SearchArgument()
                .addCondition(CuraSimpleTask.SP_TYPE.hasCode(TaskType.DEADLINE.code))
                .addCondition(CuraSimpleTask.SP_SUBJECT.hasAnyOfIds(subjectIds))
                .apply {
                    // Without this status condition, completed and other non-open deadline tasks
                    // of the subjects are returned too.
                    if (!includeHandled) addCondition(CuraSimpleTask.SP_STATUS.hasCodes(openTaskStatuses))
                },
        )
    }

    /**
     * The function initializes deadline task from the given template.
     * @param subject - One episodeOfCare instance retrieved from the API
     * @param deadlineTemplate - One deadline template instance retrieved from the configuration
     * @return [DeadlineTaskCreateDTO] instance to create a deadline task from
     */
    private fun initializeDeadlineTaskFromTemplate(
        subject: DeadlineTaskCreateSubjectDTO,
        deadlineTemplate: DeadlineTemplateConfigurationDTO,
    ): DeadlineTaskCreateDTO {
        // The deadline is deadlineOffset work days after the subject's offset date, as counted by
        // HolidayProvider. A template without deadlineOffset fails the whole batch.
        val deadline = HolidayProvider.getDateWorkDaysFrom(
            subject.offsetDate.toLocalDateTime(),
            deadlineTemplate.deadlineOffset
                ?: throw PlatformServiceException(
                    "Required value for field: deadlineOffset of type: ${Int::class.simpleName} not found for resource: null",
                ),
        )

        // Requester and managing organization come from the current user context, as in
        // createDeadlineTask, so every generated task is attributed to the caller.
        val userContext = multiplatformUserContext
            ?: throw PlatformServiceException("Required value of type: ${IMultiplatformUserContext::class.simpleName}")

        return DeadlineTaskCreateDTO(
            requester = (
                userContext.kotlinCurrentPractitionerIdReference
                    ?: throw PlatformServiceException("Required value of type: ${IdReference::class.simpleName}")
                ).asVersionlessId(),
            citizenId = subject.citizenId,
            subject = subject.subjectId,
            managingOrganization = (
                userContext.kotlinLoginOrganizationIdReference
                    ?: throw PlatformServiceException("Required value of type: ${IdReference::class.simpleName}")
                ).asVersionlessId(),
            deadline = deadline.date,
            warningOffset = deadlineTemplate.warningOffset,
            description = deadlineTemplate.description,
        )
    }

    /**
     * The function checks the validity of the resource types passed as the subjects. Only EpisodeOfCare instances are
     * acknowledged.
     * @param subjects - All subjects for some case.
     */
    private fun verifySubjectTypes(subjects: List<DeadlineTaskCreateSubjectDTO>) {
        // Every subject is checked before any template lookup. The first subject whose type is not
        // EpisodeOfCare throws IllegalArgumentException, not PlatformServiceException.
        subjects.forEach { subject ->
            if (subject.subjectId.type != "EpisodeOfCare") {
                throw IllegalArgumentException("Resource type ${subject.subjectId.type} not supported.")
            }
        }
    }

    /**
     * Shared mapping step for the ISimpleTaskDTO lists. It filters first, then fetches related
     * data in bulk, and then builds one DTO per remaining task from maps keyed by
     * task.id.idReference.
     */
    private fun getTaskDTOs(allTasks: List<CuraSimpleTask>): List<ISimpleTaskDTO> {
        val userContext = multiplatformUserContext
            ?: throw PlatformServiceException("Required value of type: ${IMultiplatformUserContext::class.simpleName}")
        val currentPlatform = userContext.currentPlatform

        // Only tasks that pass the platform filter are used for the lookups and the result, so
        // tasks dropped here are never mapped.
        val tasks = SimpleTaskServiceHelper.applyTaskFilter(allTasks, curaEntityService, currentPlatform)

        val appointments = getAppointmentDTOsForTasks(tasks)
        val observations = getObservationDTOsForTasks(tasks)
        val requestDecisions = getRequestDecisionDTOsForTasks(tasks)
        // Cases are reached only through request decisions, using each decision's caseId. The
        // other task types get no case lookup here.
        val cases = getCaseDTOsForTasks(requestDecisions.map { it.caseId })

        val taskIdToCaseMap = SimpleTaskServiceHelper.getTaskIdToCaseDTOMap(tasks, requestDecisions, cases)

        // The assess-observation feature configuration is passed to the menu item builder and
        // affects which menu items tasks get.
        val assessObservationConfiguration = featureConfigurationService.getFeatureConfiguration().assessObservation

        val taskIdToTitleMap = SimpleTaskServiceHelper.getTaskIdToTitleMap(tasks, resourceManager, observations, taskIdToCaseMap)
        val taskIdToDateMap = SimpleTaskServiceHelper.getTaskIdToDateMap(tasks, appointments, observations, requestDecisions)
        // The display date is formatted from the computed date with the user context, so it
        // depends on the same date map used for sorting.
        val taskIdToDisplayDateMap = SimpleTaskServiceHelper.getTaskIdToDisplayDateMap(tasks, taskIdToDateMap, userContext)
        val taskIdToTaskTextMap = SimpleTaskServiceHelper.getTaskIdToTextMap(tasks, appointments, requestDecisions)
        // The empty list is the case argument, because cases are linked through taskIdToCaseMap
        // instead.
        val taskIdToSubjectMap = SimpleTaskServiceHelper.getTaskIdToSubjectMap(tasks, appointments, observations, requestDecisions, emptyList())
        val taskIdToManagingOrganizationMap =
            SimpleTaskServiceHelper.getTaskIdToManagingOrganizationMap(tasks, organizationService)
        val taskIdToOwnerMap = SimpleTaskServiceHelper.getTaskIdToOwnerMap(tasks, practitionerService)

        val taskToMenuItemsMap =
            SimpleTaskServiceHelper.getTaskToMenuItemsMap(tasks, resourceManager, currentPlatform, assessObservationConfiguration)

        // These may be null and are passed to TaskMapper as they are. There is no check here.
        val loginOrganization = userContext.kotlinLoginOrganizationIdReference
        val currentPractitioner = userContext.kotlinCurrentPractitionerIdReference

        // Title, date, display date and menu items must exist for every task, or mapping throws.
        // Text, subject, organization and owner may be absent.
        return tasks.map { task ->
            TaskMapper.map(
                task,
                taskIdToTitleMap[task.id.idReference]
                    ?: throw PlatformServiceException("Required value for field: title of type: ${String::class.simpleName} not found for resource: ${task.id}"),
                taskIdToDateMap[task.id.idReference]
                    ?: throw PlatformServiceException("Required value for field: date of type: ${LocalDateTime::class.simpleName} not found for resource: ${task.id}"),
                taskIdToDisplayDateMap[task.id.idReference]
                    ?: throw PlatformServiceException("Required value for field: displayDate of type: ${String::class.simpleName} not found for resource: ${task.id}"),
                taskIdToTaskTextMap[task.id.idReference],
                taskIdToSubjectMap[task.id.idReference],
                taskIdToManagingOrganizationMap[task.id.idReference],
                taskIdToOwnerMap[task.id.idReference],
                taskToMenuItemsMap[task.id.idReference]
                    ?: throw PlatformServiceException("Required value for field: menuItems of type: ${List::class.simpleName} not found for resource: ${task.id}"),
                loginOrganization,
                currentPractitioner,
            )
        }
    }

    /**
     * Builds overview DTOs without applying the platform filter used in getTaskDOTs. It fetches no
     * appointments, observations or request decisions, and links only cases that are task
     * subjects.
     */
    private fun getTaskOverviewDTOs(tasks: List<CuraSimpleTask>): List<SimpleTaskOverviewDTO> {
        val currentPlatform = (
            multiplatformUserContext
                ?: throw PlatformServiceException("Required value of type: ${IMultiplatformUserContext::class.simpleName}")
            ).currentPlatform

        // Timestamps are keyed by the task entity itself, not by its id, and a task without
        // timestamps makes the mapping throw.
        val clientTimestampDTOs = timestampService.getClientTimestamps(tasks)

        // Here cases come straight from task subjects, not through request decisions as in
        // getTaskDTOs.
        val cases = getCaseDTOsForTasks(getCaseIds(tasks))
        val taskIdToCaseMap = SimpleTaskServiceHelper.getTaskIdToCaseDTOMap(
            tasks,
            emptyList(),
            cases,
        )

        val assessObservationConfiguration = featureConfigurationService.getFeatureConfiguration().assessObservation

        val taskIdToTitleMap = SimpleTaskServiceHelper.getTaskIdToTitleMap(tasks, resourceManager, emptyList(), taskIdToCaseMap)
        val taskIdToDateMap = SimpleTaskServiceHelper.getTaskIdToDateMap(tasks, emptyList(), emptyList(), emptyList())
        val taskIdToTaskTextMap = SimpleTaskServiceHelper.getTaskIdToTextMap(tasks, emptyList(), emptyList())
        // Cases are passed as the subject source here, so a task whose subject is a case gets that
        // case as its subject.
        val taskIdToSubjectMap = SimpleTaskServiceHelper.getTaskIdToSubjectMap(tasks, emptyList(), emptyList(), emptyList(), cases)
        val taskIdToManagingOrganizationMap =
            SimpleTaskServiceHelper.getTaskIdToManagingOrganizationMap(tasks, organizationService)
        val taskIdToOwnerMap = SimpleTaskServiceHelper.getTaskIdToOwnerMap(tasks, practitionerService)
        val taskToMenuItemsMap =
            SimpleTaskServiceHelper.getTaskToMenuItemsMap(tasks, resourceManager, currentPlatform, assessObservationConfiguration)

        return tasks.map { task ->
            TaskMapper.mapOverviewDTO(
                task,
                taskIdToTitleMap[task.id.idReference]
                    ?: throw PlatformServiceException("Required value for field: title of type: ${String::class.simpleName} not found for resource: ${task.id}"),
                taskIdToDateMap[task.id.idReference]
                    ?: throw PlatformServiceException("Required value for field: date of type: ${LocalDateTime::class.simpleName} not found for resource: ${task.id}"),
                taskIdToTaskTextMap[task.id.idReference],
                taskIdToSubjectMap[task.id.idReference],
                taskIdToManagingOrganizationMap[task.id.idReference],
                taskIdToOwnerMap[task.id.idReference],
                taskToMenuItemsMap[task.id.idReference]
                    ?: throw PlatformServiceException("Required value for field: menuItems of type: ${List::class.simpleName} not found for resource: ${task.id}"),
                clientTimestampDTOs[task]
                    ?: throw PlatformServiceException("Required value for field: timestamps of type: ${ClientTimestampsDTO::class.simpleName} not found for resource: ${task.id}"),
            )
        }
    }

    private fun getCaseIds(tasks: List<CuraSimpleTask>): List<Id> {
        // Keeps only subject ids whose type is the case FHIR name. For example, subjects [Case/1,
        // EpisodeOfCare/2, Case/1] give [Case/1].
        return tasks.mapNotNull {
            it.subject?.id
        }.filter { id ->
            id.type == CuraCase.fhirName
        }.distinct()
    }

    private fun getAppointmentDTOsForTasks(tasks: List<CuraSimpleTask>): List<TaskAppointmentDTO> {
        // Only these three types link to appointments, and only when the subject really is an
        // appointment. Other tasks have no appointment data in the maps.
        val appointmentTaskTypes = listOf(TaskType.SINGLE_VISIT_DEVIATION, TaskType.CITIZEN_CANCELLED_APPOINTMENT, TaskType.CANCELLED_APPOINTMENT)

        val tasksByType = tasks.groupBy { it.type }
        val appointmentTaskTypesToId = appointmentTaskTypes.flatMap {
            tasksByType[it].orEmpty()
        }.filter {
            it.subject?.id?.type == CuraAppointment.fhirName
        }.mapNotNull {
            it.subject?.id
        }

        // toSet removes duplicate appointment ids before the single bulk call.
        return appointmentService.getTaskAppointmentsByIds(appointmentTaskTypesToId.toSet().toList())
    }

    private fun getObservationDTOsForTasks(tasks: List<CuraSimpleTask>): List<DynamicObservationForTaskDTO> {
        // Observation data is loaded for these three follow-up types, and only for tasks whose
        // subject is a dynamic observation.
        val observationTaskTypes = listOf(TaskType.OBSERVATION_FOLLOWUP, TaskType.CASE_WORK_FOLLOW_UP, TaskType.ADMINISTRATION_NOTE_FOLLOW_UP)

        val tasksByType = tasks.groupBy { it.type }
        val observationTaskTypesId = observationTaskTypes.flatMap {
            tasksByType[it].orEmpty()
        }.filter {
            it.subject?.id?.type == CuraDynamicObservation.fhirName
        }.mapNotNull {
            it.subject?.id
        }.distinct()

        return observationService.getObservationsForTasksByIds(observationTaskTypesId)
    }

    private fun getRequestDecisionDTOsForTasks(tasks: List<CuraSimpleTask>): List<RequestDecisionForTaskDTO> {
        // Only REQUEST_DECISION tasks with a request decision subject are looked up. Their case
        // ids later drive the case lookup in getTaskDTOs.
        val requestDecisionTaskTypes = listOf(TaskType.REQUEST_DECISION)

        val tasksByType = tasks.groupBy { it.type }
        val requestDecisionTaskTypesId = requestDecisionTaskTypes.flatMap {
            tasksByType[it].orEmpty()
        }.filter {
            it.subject?.id?.type == CuraRequestDecision.fhirName
        }.mapNotNull {
            it.subject?.id
        }.distinct()

        return requestDecisionService.findDecisionRequestsForTasksByIds(requestDecisionTaskTypesId)
    }

    private fun getCaseDTOsForTasks(caseIds: List<Id>): List<CaseForTaskDTO> {
        // A single bulk lookup for all case ids, shared by both DTO builders.
        return caseService.findCasesForTasksByIds(caseIds)
    }

    // Exclude task types not supported on client
    private fun getTaskTypeSearchCondition(taskTypes: Set<TaskType>): Condition {
        // Keeps only codes that are also in multiplatformSupportedTaskTypes. For example,
        // PENDING_COMMUNICATION is dropped from the current practitioner's list because it is not
        // in the whitelist.
        return CuraSimpleTask.SP_TYPE.hasCodes(
            taskTypes.map { it.code }.intersect(multiplatformSupportedTaskTypes.toSet()).toList(),
        )
    }

    /**
     * Contains common static helper values
     */
    companion object {
        /**
         * The task types which correspond to correspondence related tasks.
         */
        private val correspondanceTaskTypes = setOf(
            TaskType.PENDING_COMMUNICATION,
            TaskType.FAILED_COMMUNICATION,
            TaskType.FAILED_RECORD_ACCESS_COMMUNICATION,
            TaskType.INCOMING_COMMUNICATION,
            TaskType.DIGITAL_POST_FAILED_COMMUNICATION,
            TaskType.INCOMING_DIGITAL_POST_CITIZEN,
            TaskType.INCOMING_DIGITAL_POST_ORGANIZATION,
        )

        /**
         * The task types which correspond to aid related tasks.
         */
        private val aidTaskTypes = setOf(
            TaskType.AID_PURCHASE_NEW_PURCHASE,
            TaskType.AID_PURCHASE_MINIMUM_STOCK,
            TaskType.AID_PURCHASE_FOLLOW_UP,
            TaskType.AID_ASSESSMENT,
            TaskType.AID_REQUISITION_REJECTED,
            TaskType.AID_REQUISITION_WITHOUT_DELIVERY_DATE,
            TaskType.FAILED_REQUISITION_FOR_CITIZEN,
            TaskType.FAILED_REQUISITION_FOR_LOCATION,
            TaskType.AID_REMINDER_TASK,
        )

        /**
         * A subset of aidTaskTypes. These three stay in the web task set and are also in
         * multiplatformSupportedTaskTypes.
         */
        private val webAidTaskTypes = setOf(
            TaskType.AID_REQUISITION_REJECTED,
            TaskType.AID_REQUISITION_WITHOUT_DELIVERY_DATE,
            TaskType.FAILED_REQUISITION_FOR_CITIZEN,
        )

        /**
         * The remaining six aid types, which the web task set excludes.
         */
        private val nonWebAidTaskTypes = aidTaskTypes - webAidTaskTypes

        /**
         * Removed from the current practitioner's list and from the app set, but kept in the web
         * set.
         */
        private val externalReportingTypes = setOf(
            TaskType.FAILED_NAB_SCHEMA,
            TaskType.FAILED_SMDB_SCHEMA,
        )

        /**
         * All task types except the correspondence task types, the aid task types not supported on web,
         * administration note follow-ups and invalid mounting point tasks.
         */
        private val nonCorrespondenceTaskTypesForWeb = TaskType.entries.filter {
            // Besides correspondence and non-web aid types, ADMINISTRATION_NOTE_FOLLOW_UP and
            // KOMBIT_INVALID_MOUNTING_POINT are left out on web. The three web aid types and the
            // external reporting types stay in.
            it !in (
                correspondanceTaskTypes +
                    nonWebAidTaskTypes + setOf(
                    TaskType.ADMINISTRATION_NOTE_FOLLOW_UP,
                    TaskType.KOMBIT_INVALID_MOUNTING_POINT,
                )
                )
        }.toSet()

        /**
         * On apps, all aid types and external reporting types are removed, but
         * ADMINISTRATION_NOTE_FOLLOW_UP and KOMBIT_INVALID_MOUNTING_POINT stay in the set.
         */
        private val nonCorrespondenceTaskTypesForApp = TaskType.entries.filter {
            it !in (correspondanceTaskTypes + aidTaskTypes + externalReportingTypes)
        }.toSet()

        /**
         * Codes that count as open. Every open-task search matches only IN_PROGRESS or READY, the
         * two statuses that assign, unassign and move set.
         */
        private val openTaskStatuses: List<String> = listOf(TaskStatus.IN_PROGRESS, TaskStatus.READY).map { it.code }
    }
}
