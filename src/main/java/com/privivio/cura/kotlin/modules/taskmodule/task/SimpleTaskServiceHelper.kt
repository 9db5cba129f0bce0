/*
 * Builds the lookup maps and display values a task list needs for CuraSimpleTask entries:
 * organizations, owners, titles, dates, texts, subjects, highlights, icons and menu items, each
 * keyed by the task's IdReference. Most helpers take DTO lists that the caller has already fetched
 * and pick the entry whose id matches the task's subject; when there is no match, `first` throws
 * NoSuchElementException, and a missing required field raises PlatformServiceException. Some maps
 * feed others, so getTaskIdToCaseDTOMap must run before getTaskIdToTitleMap, and
 * getTaskIdToDateMap before getTaskIdToDisplayDateMap. The aid purchase and communication task
 * types throw in each type switch that names them. The file also turns create DTOs into new tasks
 * and drops tasks with letter subjects on non-web platforms.
 */
package com.privivio.cura.kotlin.modules.taskmodule.task

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.IdReference
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.basictypes.types.idReference
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraTimestamp
import com.privivio.cura.kotlin.cura.model.CuraDTLetterCommunicationRequest
import com.privivio.cura.kotlin.cura.model.CuraLetterCommunicationRequest
import com.privivio.cura.kotlin.cura.model.CuraSimpleTask
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.usercontext.IMultiplatformUserContext
import com.privivio.cura.kotlin.dataservice.coredataservice.usercontext.Platform
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraEntityService
import com.privivio.cura.kotlin.libraries.coding.codingmodule.util.CodingUtil
import com.privivio.cura.kotlin.libraries.configuration.featureconfiguration.configurationItems.AssessObservationConfiguration
import com.privivio.cura.kotlin.libraries.extensions.toDateDisplayString
import com.privivio.cura.kotlin.libraries.extensions.toDateTimeDisplayString
import com.privivio.cura.kotlin.libraries.extensions.toFullDateDisplayString
import com.privivio.cura.kotlin.libraries.extensions.toFullDateTimeDisplayString
import com.privivio.cura.kotlin.libraries.extensions.toLocalDateTime
import com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice.dto.TaskAppointmentDTO
import com.privivio.cura.kotlin.modules.casemanagementmodule.caseservice.dto.CaseForTaskDTO
import com.privivio.cura.kotlin.modules.casemanagementmodule.requestdecisionservice.dto.RequestDecisionForTaskDTO
import com.privivio.cura.kotlin.modules.observationmodule.observationservice.dto.DynamicObservationForTaskDTO
import com.privivio.cura.kotlin.modules.organizationmodule.IOrganizationServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.IPractitionerServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.organization.dto.OrganizationDTO
import com.privivio.cura.kotlin.modules.organizationmodule.practitioner.dto.PractitionerDTO
import com.privivio.cura.kotlin.modules.taskmodule.TaskResourceManager
import com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto.DeadlineTaskCreateDTO
import com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto.EarlyIdentificationTaskCreateDTO
import com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto.SimpleTaskCreateDTO
import com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto.TaskHighlight
import com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto.TaskIcon
import com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto.TaskMenuItemDTO
import com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto.TaskMenuItemType
import com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto.TaskSubjectDTO
import com.privivio.cura.kotlin.valuesets.RequestPriorityEnum
import com.privivio.cura.kotlin.valuesets.TaskStatus
import com.privivio.cura.kotlin.valuesets.TaskType
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

/**
 * All members sit in the companion object, so callers use them as SimpleTaskServiceHelper.name.
 * The class keeps no instance state, and the helpers share only SIMPLE_TASK_CODE.
 */
class SimpleTaskServiceHelper {

    companion object {

        /**
         * Code attached to every task built by getSimpleTaskFromCreateDTO. Its code value is
         * CuraSimpleTask.fhirId, so tasks created here are coded with the simple task's own
         * resource id.
         */
        val SIMPLE_TASK_CODE: CodeableConcept = CodingUtil.createCodeableConcept(
            Coding(
                system = Uri("http://curafhir.dk/p"),
                code = CuraSimpleTask.fhirId,
            )
        )

        /**
         * Maps each task's IdReference to the organization named in its managingOrganization
         * reference, using one getOrganizations call for all distinct ids. Tasks without a
         * managing organization are left out of the result rather than failing. If the service
         * returns no organization for a referenced id, `first` throws NoSuchElementException.
         * PlatformServiceException from the service passes through as declared.
         */
        @Throws(PlatformServiceException::class)
        fun getTaskIdToManagingOrganizationMap(
            tasks: List<CuraSimpleTask>,
            organizationService: IOrganizationServiceAPI,
        ): Map<IdReference, OrganizationDTO> {
            // Pairs are keyed by the task object itself, so two equal tasks collapse to one entry
            // in toMap, and the later pair wins.
            return tasks.mapNotNull { task ->
                val managingOrganizationId = task.managingOrganization?.id ?: return@mapNotNull null

                Pair(task, managingOrganizationId)
            }.toMap().let { taskToManagingOrganizationIdMap ->
                val managingOrganizationIds = taskToManagingOrganizationIdMap.values.toSet().toList()

                // Ids are deduplicated through toSet before the call, so ten tasks sharing two
                // organizations request only two ids.
                val managingOrganizations = organizationService.getOrganizations(managingOrganizationIds)

                taskToManagingOrganizationIdMap.keys.associate { task ->
                    val id = task.id.idReference
                    // Matches on idReference rather than object equality, so the service may
                    // return its own Id instances. The linear search runs once per task, so the
                    // cost grows with tasks times organizations.
                    val organization = managingOrganizations.first { it.id.idReference == task.managingOrganization?.id?.idReference }

                    Pair(id, organization)
                }
            }
        }

        /**
         * Same shape as the organization map, but over the owner reference and
         * practitionerService. Unassigned tasks are skipped, distinct owner ids are fetched in one
         * call, and a task whose owner is not among the returned practitioners makes `first` throw
         * NoSuchElementException.
         */
        @Throws(PlatformServiceException::class)
        fun getTaskIdToOwnerMap(
            tasks: List<CuraSimpleTask>,
            practitionerService: IPractitionerServiceAPI,
        ): Map<IdReference, PractitionerDTO> {
            return tasks.mapNotNull { task ->
                val ownerId = task.owner?.id ?: return@mapNotNull null

                Pair(task, ownerId)
            }.toMap().let { taskToOwnerIdMap ->
                val ownerIds = taskToOwnerIdMap.values.toSet().toList()

                val owner = practitionerService.getPractitioners(ownerIds)

                taskToOwnerIdMap.keys.associate { task ->
                    val id = task.id.idReference
                    val practitioner = owner.first { it.id.idReference == task.owner?.id?.idReference }

                    Pair(id, practitioner)
                }
            }
        }

        /**
         * Produces the list title for each task. A REQUEST_DECISION task needs an entry in
         * taskIdToCaseMap, so the map from getTaskIdToCaseDTOMap for the same tasks must be passed
         * in. The three follow-up types take the title of the matching observation, and failed
         * citizen requisitions use the task description. Every other type, including the aid
         * purchase and communication types, falls through to the resource string.
         */
        @Throws(PlatformServiceException::class)
        fun getTaskIdToTitleMap(
            tasks: List<CuraSimpleTask>,
            resourceManager: TaskResourceManager,
            observationDTOs: List<DynamicObservationForTaskDTO>,
            taskIdToCaseMap: Map<IdReference, CaseForTaskDTO>,
        ): Map<IdReference, String> {
            return tasks.associate { task ->
                val id = task.id.idReference

                // The fallback key is built from the enum name, so REMINDER looks up
                // TaskType_REMINDER, and renaming a TaskType entry needs a matching resource key.
                val text = when (task.type) {
                    TaskType.REQUEST_DECISION -> {
                        // A REQUEST_DECISION task with no case entry raises
                        // PlatformServiceException instead of yielding an empty title.
                        val case = taskIdToCaseMap[id]
                            ?: throw PlatformServiceException("Required value of type: ${CaseForTaskDTO::class.simpleName}")

                        case.caseTitle
                    }
                    TaskType.OBSERVATION_FOLLOWUP,
                    TaskType.ADMINISTRATION_NOTE_FOLLOW_UP,
                    TaskType.CASE_WORK_FOLLOW_UP -> {
                        // Compares idPart values rather than the full idReferences used by the
                        // other lookups. If no observation matches, `first` throws
                        // NoSuchElementException.
                        observationDTOs.first { it.id.idReference.idPart == task.subject?.id?.idPart }.title
                    }
                    TaskType.FAILED_REQUISITION_FOR_CITIZEN -> {
                        val description = task.description
                            ?: throw PlatformServiceException("Required value for field: description of type: ${String::class.simpleName} not found for resource: ${task.id}")

                        description
                    }
                    else -> resourceManager.getStringOrThrow("TaskType_${task.type.name}")
                }

                Pair(id, text)
            }
        }

        /**
         * Resolves the case behind each REQUEST_DECISION task in two hops: from the task subject
         * to a request decision, then from the decision's caseId to a case. Other task types are
         * left out of the map. Both hops use `first`, so a missing decision or case throws
         * NoSuchElementException. This method raises no PlatformServiceException of its own.
         */
        fun getTaskIdToCaseDTOMap(
            tasks: List<CuraSimpleTask>,
            requestDecisionDTOs: List<RequestDecisionForTaskDTO>,
            caseDTOs: List<CaseForTaskDTO>,
        ): Map<IdReference, CaseForTaskDTO> {
            return tasks.filter { it.type == TaskType.REQUEST_DECISION }.associate { task ->
                val requestDecisionId = task.subject?.id?.idReference
                val requestedDecision = requestDecisionDTOs.first { it.id.idReference == requestDecisionId }

                val careProgress = requestedDecision.caseId
                val case = caseDTOs.first { it.id.idReference == careProgress.idReference }

                Pair(task.id.idReference, case)
            }
        }

        /**
         * Formats the dates from getTaskIdToDateMap for display, so that map must be computed
         * first for the same tasks. A task missing from it raises PlatformServiceException. The
         * format depends on the current platform and on whether the type shows a time. Because
         * this when has no else branch, a new TaskType entry needs a branch here before the code
         * compiles.
         */
        @Throws(PlatformServiceException::class)
        fun getTaskIdToDisplayDateMap(
            tasks: List<CuraSimpleTask>,
            taskIdToDateMap: Map<IdReference, LocalDateTime>,
            multiplatformUserContext: IMultiplatformUserContext,
        ): Map<IdReference, String> {
            return tasks.associate { task ->
                val id = task.id.idReference

                val formattedDate = when(task.type) {
                    TaskType.REQUEST_DECISION,
                    TaskType.FAILED_REQUISITION_FOR_CITIZEN,
                    TaskType.EARLY_IDENTIFICATION_FOLLOW_UP,
                    TaskType.REMINDER,
                    TaskType.SINGLE_VISIT_DEVIATION,
                    TaskType.CITIZEN_CANCELLED_APPOINTMENT,
                    TaskType.CITIZEN_BOOKING_REQUEST,
                    TaskType.CITIZEN_REBOOKING_REQUEST,
                    TaskType.CANCELLED_APPOINTMENT,
                    TaskType.ADDRESS_CHANGED_HOUSING,
                    TaskType.COHABITANT_DIED_HOUSING,
                    TaskType.HOUSING_OFFER_ACCEPTED_BY_ANOTHER,
                    TaskType.HOUSING_OFFER_WITHDRAWN,
                    TaskType.NEW_MESSAGE_IN_CHAT,
                    TaskType.CITIZEN_ADMITTED,
                    TaskType.CITIZEN_DISCHARGED,
                    TaskType.FAILED_SMDB_SCHEMA,
                    TaskType.FAILED_NAB_SCHEMA,
                    TaskType.INVOICING_ERROR,
                    TaskType.BLOCKING_INVOICING_ERROR,
                    TaskType.DECEASED_HOUSING_VALIDATION_ERROR,
                    TaskType.KOMBIT_INVALID_MOUNTING_POINT,
                    TaskType.AID_REQUISITION_REJECTED,
                    TaskType.AID_REQUISITION_WITHOUT_DELIVERY_DATE -> {
                        val date = taskIdToDateMap[id]
                            ?: throw PlatformServiceException("Required value for field: date of type: ${LocalDateTime::class.simpleName} not found for resource: ${task.id}")

                        // Uses the default withTime of true. On web this gives the full date-time
                        // form, and on other platforms the shorter date-time form.
                        date.setDisplayDateForSpecificPlatform(multiplatformUserContext.currentPlatform)
                    }
                    TaskType.OBSERVATION_FOLLOWUP,
                    TaskType.ADMINISTRATION_NOTE_FOLLOW_UP,
                    TaskType.CASE_WORK_FOLLOW_UP -> {
                        val date = taskIdToDateMap[id]
                            ?: throw PlatformServiceException("Required value for field: date of type: ${LocalDateTime::class.simpleName} not found for resource: ${task.id}")
                        // Time is shown only when there is no deadline, because the date then came
                        // from the observation's effectiveDate in getTaskIdToDateMap. So an
                        // observation follow-up with a deadline shows only its date, and one
                        // without a deadline shows date and time.
                        val withTime = task.deadline == null

                        date.setDisplayDateForSpecificPlatform(multiplatformUserContext.currentPlatform, withTime)
                    }
                    TaskType.ORDER_FOLLOW_UP_REMINDER,
                    TaskType.ORDER_STATUS_REMINDER,
                    TaskType.DEADLINE -> {
                        val date = taskIdToDateMap[id]
                            ?: throw PlatformServiceException("Required value for field: date of type: ${LocalDateTime::class.simpleName} not found for resource: ${task.id}")
                        // These types are dated by the task deadline in getTaskIdToDateMap and are
                        // always shown without time, on every platform.
                        val withTime = false

                        date.setDisplayDateForSpecificPlatform(multiplatformUserContext.currentPlatform, withTime)
                    }
                    (TaskType.AID_PURCHASE_NEW_PURCHASE),
                    (TaskType.AID_PURCHASE_MINIMUM_STOCK),
                    (TaskType.FAILED_REQUISITION_FOR_LOCATION),
                    (TaskType.AID_PURCHASE_FOLLOW_UP),
                    (TaskType.AID_REMINDER_TASK),
                    (TaskType.AID_ASSESSMENT) -> throw PlatformServiceException("Task type: ${task.type}: only supported on TaskOverview on web & not supported on app")
                    (TaskType.INCOMING_COMMUNICATION),
                    (TaskType.PENDING_COMMUNICATION),
                    TaskType.FAILED_COMMUNICATION,
                    TaskType.FAILED_RECORD_ACCESS_COMMUNICATION,
                    TaskType.DIGITAL_POST_FAILED_COMMUNICATION,
                    TaskType.INCOMING_DIGITAL_POST_CITIZEN,
                    TaskType.INCOMING_DIGITAL_POST_ORGANIZATION -> throw PlatformServiceException("Task type ${task.type} is not supported")
                }

                Pair(id, formattedDate)
            }
        }

        /**
         * Gives the optional body text for each task. Each branch builds the whole key-value pair
         * itself, so the value named text is a Pair that associate uses directly. Types with
         * nothing to show map to null rather than being left out, so every accepted task still
         * gets a key. Only REQUEST_DECISION and SINGLE_VISIT_DEVIATION read the DTO lists, and
         * `first` throws NoSuchElementException when their subject is not among them.
         */
        @Throws(PlatformServiceException::class)
        fun getTaskIdToTextMap(
            tasks: List<CuraSimpleTask>,
            appointmentDTOs: List<TaskAppointmentDTO>,
            requestDecisionDTOs: List<RequestDecisionForTaskDTO>,
        ): Map<IdReference, String?> {
            return tasks.associate { task ->
                val text = when (task.type) {
                    TaskType.REQUEST_DECISION -> {
                        val id = task.id.idReference

                        val requestDecision = requestDecisionDTOs.first {
                            it.id.idReference == task.subject?.id?.idReference
                        }

                        Pair(id, requestDecision.reminderTitle)
                    }
                    TaskType.REMINDER,
                    TaskType.CANCELLED_APPOINTMENT,
                    TaskType.NEW_MESSAGE_IN_CHAT,
                    TaskType.CITIZEN_ADMITTED,
                    TaskType.CITIZEN_DISCHARGED,
                    TaskType.FAILED_SMDB_SCHEMA,
                    TaskType.FAILED_NAB_SCHEMA,
                    TaskType.DECEASED_HOUSING_VALIDATION_ERROR,
                    TaskType.KOMBIT_INVALID_MOUNTING_POINT,
                    TaskType.INVOICING_ERROR,
                    TaskType.BLOCKING_INVOICING_ERROR,
                    TaskType.DEADLINE -> {
                        // The description may be null, and a null is stored as is, without raising
                        // an error.
                        Pair(task.id.idReference, task.description)
                    }
                    TaskType.SINGLE_VISIT_DEVIATION -> {
                        val id = task.id.idReference

                        val appointment = appointmentDTOs.first {
                            it.id.idReference == task.subject?.id?.idReference
                        }

                        // The text is the appointment's singleVisitType, looked up through the
                        // task subject.
                        Pair(id, appointment.singleVisitType)
                    }
                    TaskType.OBSERVATION_FOLLOWUP,
                    TaskType.ADMINISTRATION_NOTE_FOLLOW_UP,
                    TaskType.CASE_WORK_FOLLOW_UP,
                    TaskType.FAILED_REQUISITION_FOR_CITIZEN,
                    TaskType.EARLY_IDENTIFICATION_FOLLOW_UP,
                    TaskType.CITIZEN_CANCELLED_APPOINTMENT,
                    TaskType.CITIZEN_BOOKING_REQUEST,
                    TaskType.CITIZEN_REBOOKING_REQUEST,
                    TaskType.ADDRESS_CHANGED_HOUSING,
                    TaskType.COHABITANT_DIED_HOUSING,
                    TaskType.HOUSING_OFFER_ACCEPTED_BY_ANOTHER,
                    TaskType.HOUSING_OFFER_WITHDRAWN,
                    TaskType.ORDER_FOLLOW_UP_REMINDER,
                    TaskType.ORDER_STATUS_REMINDER,
                    TaskType.AID_REQUISITION_REJECTED,
                    TaskType.AID_REQUISITION_WITHOUT_DELIVERY_DATE -> {
                        // These types appear in the map with a null value, so a caller can tell an
                        // accepted task with no text from an unknown task id.
                        Pair(task.id.idReference, null)
                    }
                    (TaskType.AID_PURCHASE_NEW_PURCHASE),
                    (TaskType.AID_PURCHASE_MINIMUM_STOCK),
                    (TaskType.FAILED_REQUISITION_FOR_LOCATION),
                    (TaskType.AID_PURCHASE_FOLLOW_UP),
                    (TaskType.AID_REMINDER_TASK),
                    (TaskType.AID_ASSESSMENT) -> throw PlatformServiceException("Task type: ${task.type}: only supported on TaskOverview on web & not supported on app")
                    (TaskType.INCOMING_COMMUNICATION),
                    (TaskType.PENDING_COMMUNICATION),
                    TaskType.FAILED_COMMUNICATION,
                    TaskType.FAILED_RECORD_ACCESS_COMMUNICATION,
                    TaskType.DIGITAL_POST_FAILED_COMMUNICATION,
                    TaskType.INCOMING_DIGITAL_POST_CITIZEN,
                    TaskType.INCOMING_DIGITAL_POST_ORGANIZATION -> throw PlatformServiceException("Task type ${task.type} is not supported")
                }

                text
            }
        }

        /**
         * Chooses the date each task is dated by, as a LocalDateTime, according to its type.
         * REQUEST_DECISION uses the decision date, and the appointment types use the appointment
         * start. Any required value that is null raises PlatformServiceException naming the field
         * and the task id. The result is the input expected by getTaskIdToDisplayDateMap.
         */
        @Throws(PlatformServiceException::class)
        fun getTaskIdToDateMap(
            tasks: List<CuraSimpleTask>,
            appointmentDTOs: List<TaskAppointmentDTO>,
            observationDTOs: List<DynamicObservationForTaskDTO>,
            requestDecisionDTOs: List<RequestDecisionForTaskDTO>,
        ): Map<IdReference, LocalDateTime> {
            return tasks.associate { task ->
                val date = when (task.type) {
                    TaskType.REQUEST_DECISION -> {
                        val requestDecision = requestDecisionDTOs.first {
                            it.id.idReference == task.subject?.id?.idReference
                        }

                        requestDecision.decisionDate
                            ?: throw PlatformServiceException("Required value for field: decisionDate of type: ${LocalDateTime::class.simpleName} not found for resource: ${task.id}")
                    }
                    TaskType.OBSERVATION_FOLLOWUP,
                    TaskType.ADMINISTRATION_NOTE_FOLLOW_UP,
                    TaskType.CASE_WORK_FOLLOW_UP -> {
                        // An optional deadline takes precedence. Only when it is null does the
                        // code need a matching observation with an effectiveDate, and then a
                        // missing observation throws NoSuchElementException.
                        val dueDate = task.deadline

                        if (dueDate != null) {
                            dueDate.toLocalDateTime()
                        } else {
                            val observation = observationDTOs.first {
                                it.id.idReference == task.subject?.id?.idReference
                            }

                            observation.effectiveDate
                                ?: throw PlatformServiceException("Required value for field: effectiveDate of type: ${LocalDateTime::class.simpleName} not found for resource: ${task.id}")
                        }
                    }
                    TaskType.FAILED_REQUISITION_FOR_CITIZEN,
                    TaskType.EARLY_IDENTIFICATION_FOLLOW_UP,
                    TaskType.ADDRESS_CHANGED_HOUSING,
                    TaskType.COHABITANT_DIED_HOUSING,
                    TaskType.HOUSING_OFFER_ACCEPTED_BY_ANOTHER,
                    TaskType.HOUSING_OFFER_WITHDRAWN,
                    TaskType.CITIZEN_ADMITTED,
                    TaskType.CITIZEN_DISCHARGED,
                    TaskType.FAILED_SMDB_SCHEMA,
                    TaskType.FAILED_NAB_SCHEMA,
                    TaskType.INVOICING_ERROR,
                    TaskType.BLOCKING_INVOICING_ERROR,
                    TaskType.DECEASED_HOUSING_VALIDATION_ERROR,
                    TaskType.AID_REQUISITION_REJECTED,
                    TaskType.AID_REQUISITION_WITHOUT_DELIVERY_DATE -> {
                        // Uses the update timestamp, so these tasks are dated by their last
                        // recorded change.
                        val timestamp = task.clientUpdateOrServerUpdatedTimestamp
                            ?: throw PlatformServiceException("Required value for field: updatedTimestamp of type: ${CuraTimestamp::class.simpleName} not found for resource: ${task.id}")

                        timestamp.instant.toLocalDateTime()
                    }
                    TaskType.REMINDER,
                    TaskType.CITIZEN_BOOKING_REQUEST,
                    TaskType.CITIZEN_REBOOKING_REQUEST,
                    TaskType.NEW_MESSAGE_IN_CHAT,
                    TaskType.KOMBIT_INVALID_MOUNTING_POINT -> {
                        // The creation timestamp wins, and the update timestamp is used only when
                        // there is no creation timestamp. Only when both are null does the code
                        // throw.
                        val createdOrUpdatedTimestamp = task.clientCreateOrServerCreateTimestamp
                            ?: task.clientUpdateOrServerUpdatedTimestamp
                            ?: throw PlatformServiceException("Required value for field: createdOrUpdatedTimestamp of type: ${CuraTimestamp::class.simpleName} not found for resource: ${task.id}")

                        createdOrUpdatedTimestamp.instant.toLocalDateTime()
                    }
                    TaskType.SINGLE_VISIT_DEVIATION,
                    TaskType.CITIZEN_CANCELLED_APPOINTMENT,
                    TaskType.CANCELLED_APPOINTMENT -> {
                        val appointment = appointmentDTOs.first {
                            it.id.idReference == task.subject?.id?.idReference
                        }

                        appointment.start
                            ?: throw PlatformServiceException("Required value for field: appointment.start of type: ${LocalDateTime::class.simpleName} not found for resource: ${task.id}")
                    }
                    // Here the deadline is required, unlike the follow-up types where it is
                    // optional. It is converted with the shared toLocalDateTime extension.
                    TaskType.ORDER_FOLLOW_UP_REMINDER,
                    TaskType.ORDER_STATUS_REMINDER,
                    TaskType.DEADLINE -> {
                        (task.deadline
                            ?: throw PlatformServiceException("Required value for field: deadline of type: ${LocalDate::class.simpleName} not found for resource: ${task.id}"))
                            .toLocalDateTime()
                    }
                    (TaskType.AID_PURCHASE_NEW_PURCHASE),
                    (TaskType.AID_PURCHASE_MINIMUM_STOCK),
                    (TaskType.FAILED_REQUISITION_FOR_LOCATION),
                    (TaskType.AID_PURCHASE_FOLLOW_UP),
                    (TaskType.AID_REMINDER_TASK),
                    (TaskType.AID_ASSESSMENT) -> throw PlatformServiceException("Task type: ${task.type}: only supported on TaskOverview on web & not supported on app")
                    (TaskType.INCOMING_COMMUNICATION),
                    (TaskType.PENDING_COMMUNICATION),
                    TaskType.FAILED_COMMUNICATION,
                    TaskType.FAILED_RECORD_ACCESS_COMMUNICATION,
                    TaskType.DIGITAL_POST_FAILED_COMMUNICATION,
                    TaskType.INCOMING_DIGITAL_POST_CITIZEN,
                    TaskType.INCOMING_DIGITAL_POST_ORGANIZATION -> throw PlatformServiceException("Task type ${task.type} is not supported")
                }

                Pair(task.id.idReference, date)
            }
        }

        /**
         * Builds the optional subject shown for each task, as a TaskSubjectDTO of an id and a
         * label. Most types carry an empty label. Only the appointment types use the appointment
         * name, and DEADLINE may use the case title and start. Some types always map to null, and
         * requisition tasks without a depot do too, so the map holds a key for every accepted
         * task.
         */
        @Throws(PlatformServiceException::class)
        fun getTaskIdToSubjectMap(
            tasks: List<CuraSimpleTask>,
            appointmentDTOs: List<TaskAppointmentDTO>,
            observationDTOs: List<DynamicObservationForTaskDTO>,
            requestDecisionDTOs: List<RequestDecisionForTaskDTO>,
            caseDTOs: List<CaseForTaskDTO>,
        ): Map<IdReference, TaskSubjectDTO?> {
            return tasks.associate { task ->
                val subject = when (task.type) {
                    TaskType.REQUEST_DECISION -> {
                        val requestDecision = requestDecisionDTOs.first {
                            it.id.idReference == task.subject?.id?.idReference
                        }

                        TaskSubjectDTO(requestDecision.id, "")
                    }
                    TaskType.OBSERVATION_FOLLOWUP,
                    TaskType.ADMINISTRATION_NOTE_FOLLOW_UP,
                    TaskType.CASE_WORK_FOLLOW_UP -> {
                        val observation = observationDTOs.first {
                            it.id.idReference == task.subject?.id?.idReference
                        }

                        TaskSubjectDTO(observation.id, "")
                    }
                    TaskType.FAILED_REQUISITION_FOR_CITIZEN,
                    TaskType.AID_REQUISITION_REJECTED,
                    TaskType.AID_REQUISITION_WITHOUT_DELIVERY_DATE -> {
                        // When there is no depotSubject, return@associate ends this task's lambda
                        // early with a null value and skips the shared Pair at the end.
                        val depot = task.depotSubject?.let { Id.create(it) }
                            ?: return@associate Pair(task.id.idReference, null)

                        TaskSubjectDTO(depot, "")
                    }
                    TaskType.EARLY_IDENTIFICATION_FOLLOW_UP,
                    TaskType.HOUSING_OFFER_ACCEPTED_BY_ANOTHER,
                    TaskType.HOUSING_OFFER_WITHDRAWN,
                    TaskType.NEW_MESSAGE_IN_CHAT,
                    TaskType.CITIZEN_ADMITTED,
                    TaskType.CITIZEN_DISCHARGED,
                    TaskType.FAILED_SMDB_SCHEMA,
                    TaskType.FAILED_NAB_SCHEMA,
                    TaskType.INVOICING_ERROR,
                    TaskType.ORDER_FOLLOW_UP_REMINDER,
                    TaskType.ORDER_STATUS_REMINDER -> {
                        // For these types a missing subject is an error, and the subject id is
                        // passed through without any DTO lookup.
                        val subject = task.subject
                            ?: throw PlatformServiceException("Required value for field: subject of type: ${Reference::class.simpleName} not found for resource: ${task.id}")

                        TaskSubjectDTO(subject.id, "")
                    }
                    TaskType.REMINDER,
                    TaskType.CITIZEN_BOOKING_REQUEST,
                    TaskType.CITIZEN_REBOOKING_REQUEST,
                    TaskType.ADDRESS_CHANGED_HOUSING,
                    TaskType.COHABITANT_DIED_HOUSING,
                    TaskType.KOMBIT_INVALID_MOUNTING_POINT -> {
                        // These types never get a subject, even if the task has a subject
                        // reference.
                        return@associate Pair(task.id.idReference, null)
                    }
                    TaskType.SINGLE_VISIT_DEVIATION,
                    TaskType.CITIZEN_CANCELLED_APPOINTMENT,
                    TaskType.CANCELLED_APPOINTMENT -> {
                        val appointment = appointmentDTOs.first {
                            it.id.idReference == task.subject?.id?.idReference
                        }

                        // The label is the appointment's name. The error names the appointment id,
                        // not the task id.
                        val text = appointment.name?.name
                            ?: throw PlatformServiceException("Required value for field: name of type: ${String::class.simpleName} not found for resource: ${appointment.id}")

                        TaskSubjectDTO(appointment.id, text)
                    }
                    TaskType.BLOCKING_INVOICING_ERROR,
                    TaskType.DECEASED_HOUSING_VALIDATION_ERROR -> {
                        // Unlike INVOICING_ERROR, a missing subject here gives null instead of a
                        // PlatformServiceException.
                        task.subject?.id?.let { subjectId -> TaskSubjectDTO(subjectId, "") }
                    }
                    // When caseDTOs is empty, the subject id is used without a label. Otherwise
                    // every DEADLINE task's subject must match one of caseDTOs, or `first` throws
                    // NoSuchElementException. The label is then the case title followed by its
                    // start date in parentheses, so a title Home care becomes Home care followed
                    // by the formatted start inside brackets.
                    TaskType.DEADLINE -> when {
                        caseDTOs.isEmpty() -> {
                            val subject = task.subject
                                ?: throw PlatformServiceException("Required value for field: subject of type: ${Reference::class.simpleName} not found for resource: ${task.id}")

                            TaskSubjectDTO(subject.id, "")
                        }
                        else -> {
                            val case = caseDTOs.first {
                                it.id.idReference == task.subject?.id?.idReference
                            }

                            val subject = task.subject
                                ?: throw PlatformServiceException("Required value for field: subject of type: ${Reference::class.simpleName} not found for resource: ${task.id}")

                            val description = case.caseTitle + " (" +
                                    (case.start?.toDateDisplayString()
                                        ?: throw PlatformServiceException("Required value for field: start of type: ${LocalDateTime::class.simpleName} not found for resource: ${task.id}")) + ")"

                            TaskSubjectDTO(subject.id, description)
                        }
                    }
                    (TaskType.AID_PURCHASE_NEW_PURCHASE),
                    (TaskType.AID_PURCHASE_MINIMUM_STOCK),
                    (TaskType.FAILED_REQUISITION_FOR_LOCATION),
                    (TaskType.AID_PURCHASE_FOLLOW_UP),
                    (TaskType.AID_REMINDER_TASK),
                    (TaskType.AID_ASSESSMENT) -> throw PlatformServiceException("Task type: ${task.type}: only supported on TaskOverview on web & not supported on app")
                    (TaskType.INCOMING_COMMUNICATION),
                    (TaskType.PENDING_COMMUNICATION),
                    TaskType.FAILED_COMMUNICATION,
                    TaskType.FAILED_RECORD_ACCESS_COMMUNICATION,
                    TaskType.DIGITAL_POST_FAILED_COMMUNICATION,
                    TaskType.INCOMING_DIGITAL_POST_CITIZEN,
                    TaskType.INCOMING_DIGITAL_POST_ORGANIZATION -> throw PlatformServiceException("Task type ${task.type} is not supported")
                }

                Pair(task.id.idReference, subject)
            }
        }

        /**
         * Ranks a task as IMPORTANT, INFORMATIVE or NONE, checked in that order, so an urgent task
         * or a failed communication type is IMPORTANT even when it would also qualify as
         * informative. A null loginOrganizationId never matches, so then only routine
         * early-identification tasks become INFORMATIVE. For example, a non-urgent REMINDER
         * managed by the login organization is INFORMATIVE, and the same task under another
         * organization is NONE.
         */
        fun getHighlightForTask(
            task: CuraSimpleTask,
            loginOrganizationId: IdReference?,
        ): TaskHighlight {
            val shouldHighlight = task.type == TaskType.DIGITAL_POST_FAILED_COMMUNICATION ||
                    task.type == TaskType.FAILED_COMMUNICATION ||
                    task.type == TaskType.FAILED_RECORD_ACCESS_COMMUNICATION ||
                    task.priority == RequestPriorityEnum.URGENT
            if (shouldHighlight) return TaskHighlight.IMPORTANT

            val isRoutine = getIsRoutineTask(task)

            // This is null when the task has no managing organization, and a null never equals a
            // non-null login id.
            val taskOrganizationId = task.managingOrganization?.id?.idReference

            if (isRoutine || (loginOrganizationId != null && loginOrganizationId == taskOrganizationId)) return TaskHighlight.INFORMATIVE

            return TaskHighlight.NONE
        }

        /**
         * Decides whether a card shows the task's text by the TaskType ordinal rather than by
         * name, so the answer depends on the order in which TaskType entries are declared.
         */
        fun getShowTextInCard(
            task: CuraSimpleTask,
        ): Boolean {
            // Matched on the ordinals of the task types whose text is shown in the card
            return when (task.type.ordinal) {
                // Inserting, removing or reordering TaskType entries changes which types these
                // positions select, and no compile error signals it.
                3, 11, 12, 13, 33, 34, 38, 39, 40, 41, 42 -> true
                else -> false
            }
        }

        /**
         * True only for EARLY_IDENTIFICATION_FOLLOW_UP tasks with ROUTINE priority.
         * getHighlightForTask uses this to mark such tasks INFORMATIVE.
         */
        fun getIsRoutineTask(
            task: CuraSimpleTask,
        ): Boolean {
            return task.type == TaskType.EARLY_IDENTIFICATION_FOLLOW_UP &&
                    task.priority == RequestPriorityEnum.ROUTINE
        }

        /**
         * Maps each task type to its list icon. DECEASED_HOUSING_VALIDATION_ERROR has its own
         * branch but yields CASE, like the first group. The aid purchase and communication types
         * throw PlatformServiceException, so callers must filter or catch them. Because the when
         * has no else branch, a new TaskType needs a case here to compile.
         */
        @Throws(PlatformServiceException::class)
        fun getIconForTaskType(
            type: TaskType,
        ): TaskIcon {
            return when (type) {
                TaskType.REQUEST_DECISION,
                TaskType.CASE_WORK_FOLLOW_UP,
                TaskType.ADDRESS_CHANGED_HOUSING,
                TaskType.COHABITANT_DIED_HOUSING,
                TaskType.DEADLINE,
                TaskType.HOUSING_OFFER_ACCEPTED_BY_ANOTHER,
                TaskType.HOUSING_OFFER_WITHDRAWN -> TaskIcon.CASE
                TaskType.ADMINISTRATION_NOTE_FOLLOW_UP -> TaskIcon.MEDICINE
                TaskType.OBSERVATION_FOLLOWUP,
                TaskType.EARLY_IDENTIFICATION_FOLLOW_UP,
                TaskType.FAILED_REQUISITION_FOR_CITIZEN,
                TaskType.AID_REQUISITION_REJECTED,
                TaskType.AID_REQUISITION_WITHOUT_DELIVERY_DATE -> TaskIcon.HEART
                TaskType.REMINDER,
                TaskType.CITIZEN_ADMITTED,
                TaskType.CITIZEN_DISCHARGED,
                TaskType.INVOICING_ERROR,
                TaskType.BLOCKING_INVOICING_ERROR,
                TaskType.ORDER_FOLLOW_UP_REMINDER,
                TaskType.ORDER_STATUS_REMINDER -> TaskIcon.CITIZEN
                TaskType.SINGLE_VISIT_DEVIATION,
                TaskType.CITIZEN_CANCELLED_APPOINTMENT,
                TaskType.CITIZEN_BOOKING_REQUEST,
                TaskType.CITIZEN_REBOOKING_REQUEST,
                TaskType.CANCELLED_APPOINTMENT -> TaskIcon.CALENDAR
                TaskType.NEW_MESSAGE_IN_CHAT,
                TaskType.FAILED_SMDB_SCHEMA,
                TaskType.FAILED_NAB_SCHEMA -> TaskIcon.LETTER
                TaskType.DECEASED_HOUSING_VALIDATION_ERROR -> TaskIcon.CASE
                TaskType.KOMBIT_INVALID_MOUNTING_POINT -> TaskIcon.KOMBIT
                (TaskType.AID_PURCHASE_NEW_PURCHASE),
                (TaskType.AID_PURCHASE_MINIMUM_STOCK),
                (TaskType.FAILED_REQUISITION_FOR_LOCATION),
                (TaskType.AID_PURCHASE_FOLLOW_UP),
                (TaskType.AID_REMINDER_TASK),
                (TaskType.AID_ASSESSMENT) -> throw PlatformServiceException("Task type: ${type}: only supported on TaskOverview on web & not supported on app")
                (TaskType.INCOMING_COMMUNICATION),
                (TaskType.PENDING_COMMUNICATION),
                TaskType.FAILED_COMMUNICATION,
                TaskType.FAILED_RECORD_ACCESS_COMMUNICATION,
                TaskType.DIGITAL_POST_FAILED_COMMUNICATION,
                TaskType.INCOMING_DIGITAL_POST_CITIZEN,
                TaskType.INCOMING_DIGITAL_POST_ORGANIZATION -> throw PlatformServiceException("Task type ${type} is not supported")
            }
        }

        /**
         * Builds the context menu for each task. The add helpers below gather the item types, and
         * each item then gets a title from the resource key TaskMenuItem_ plus the enum name, so
         * MOVE looks up TaskMenuItem_MOVE. The final sort by ordinal means the menu follows the
         * declaration order of TaskMenuItemType, whatever order the add calls run in.
         */
        @Throws(PlatformServiceException::class)
        fun getTaskToMenuItemsMap(
            tasks: List<CuraSimpleTask>,
            resourceManager: TaskResourceManager,
            platform: Platform,
            assessObservationConfiguration: AssessObservationConfiguration,
        ): Map<IdReference, List<TaskMenuItemDTO>> {
            fun getTextForMenuItemType(
                menuItemType: TaskMenuItemType,
            ): String {
                return resourceManager.getStringOrThrow("TaskMenuItem_${menuItemType.name}")
            }

            return tasks.associate { task ->
                val menuItems: ArrayList<TaskMenuItemType> = arrayListOf()

                // For an unowned, open REMINDER on web, the list becomes SHOW_CONTENT,
                // SHOW_HISTORY, ASSIGN, MOVE and MARK_AS_HANDLED. EDIT_REMINDER is added only on
                // iOS and Android.
                menuItems.addShowContentMenuItem(task)
                if (platform == Platform.WEB) {
                    menuItems.addShowHistoryMenuItem(task)
                }
                menuItems.addAssignOrUnassignMenuItem(task)
                menuItems.addMoveMenuItem(task)
                menuItems.addMarkAsHandledMenuItem(task)
                menuItems.addTypeSpecificMenuItems(task, platform, assessObservationConfiguration)

                task.id.idReference to menuItems.map { menuItemType ->
                    TaskMenuItemDTO(
                        type = menuItemType,
                        title = getTextForMenuItemType(menuItemType),
                    )
                }.sortedBy { it.type.ordinal }
            }
        }

        /**
         * On web, returns the list unchanged. On other platforms it reads, in one call, the
         * entities behind every subject whose Id type is CommunicationRequest. It then drops each
         * task whose subject is one of those entities and is a letter communication request of
         * either kind. Tasks without a subject, or with another subject type, are kept in their
         * original order.
         */
        @Throws(PlatformServiceException::class)
        fun applyTaskFilter(tasks: List<CuraSimpleTask>, curaEntityService: ICuraEntityService, platform: Platform): List<CuraSimpleTask> {
            if (platform == Platform.WEB) {
                return tasks
            }

            val ids = tasks.mapNotNull { it.subject?.id }

            // filter to get the task related to letters
            val letterIds = ids.filter { it.type == "CommunicationRequest" }
            // Only CommunicationRequest ids are read, so tasks with other subjects cause no entity
            // lookups.
            val entities = curaEntityService.readWithIdsUntyped(letterIds)

            // A task is dropped only when an entity with its subject's idReference exists and that
            // entity is one of the two letter request classes.
            val tasksWithoutLetters = tasks.filter { task ->
                entities.none { entity ->
                    entity.id.idReference == task.subject?.id?.idReference && (entity is CuraLetterCommunicationRequest || entity is CuraDTLetterCommunicationRequest)
                }
            }

            return tasksWithoutLetters
        }

        /**
         * Builds a new task from a create DTO, always coded with SIMPLE_TASK_CODE. Only
         * early-identification and deadline DTOs are accepted, and any other subtype throws
         * PlatformServiceException. Both accepted kinds require a citizenId, which becomes the
         * `for` reference. Only the deadline variant copies deadline, description and
         * warningOffset.
         */
        @Throws(PlatformServiceException::class)
        fun getSimpleTaskFromCreateDTO(createDTO: SimpleTaskCreateDTO): CuraSimpleTask {
            when (createDTO) {
                is EarlyIdentificationTaskCreateDTO ->
                    return CuraSimpleTask(
                        code = SIMPLE_TASK_CODE,
                        status = createDTO.status,
                        type = createDTO.type,
                        subject = Reference(createDTO.subject),
                        requester = Reference(createDTO.requester),
                        `for` = Reference(
                            createDTO.citizenId
                                ?: throw PlatformServiceException("Required value of type: ${Id::class.simpleName}")
                        ),
                        managingOrganization = Reference(createDTO.managingOrganization),
                    )
                is DeadlineTaskCreateDTO ->
                    return CuraSimpleTask(
                        code = SIMPLE_TASK_CODE,
                        status = createDTO.status,
                        type = createDTO.type,
                        subject = Reference(createDTO.subject),
                        requester = Reference(createDTO.requester),
                        `for` = Reference(
                            createDTO.citizenId
                                ?: throw PlatformServiceException("Required value of type: ${Id::class.simpleName}")
                        ),
                        managingOrganization = Reference(createDTO.managingOrganization),
                        deadline = createDTO.deadline,
                        description = createDTO.description,
                        warningOffset = createDTO.warningOffset,
                    )
                else ->
                    throw PlatformServiceException("Creation of task type ${createDTO::class.simpleName} is not supported")
            }
        }


        /**
         * Returns the id of the `for` reference, except for KOMBIT_INVALID_MOUNTING_POINT tasks,
         * which always yield null whatever `for` holds.
         */
        fun getCitizenIdForTask(task: CuraSimpleTask): Id? {
            return when (task.type) {
                TaskType.KOMBIT_INVALID_MOUNTING_POINT -> {
                    null
                }
                else-> {
                    task.`for`?.id
                }
            }
        }

        /**
         * This item is added for every task on every platform.
         */
        private fun ArrayList<TaskMenuItemType>.addShowContentMenuItem(task: CuraSimpleTask) {
            add(TaskMenuItemType.SHOW_CONTENT)
        }

        /**
         * Adds exactly one of UNASSIGN or ASSIGN, chosen by whether an owner is set.
         */
        private fun ArrayList<TaskMenuItemType>.addAssignOrUnassignMenuItem(task: CuraSimpleTask) {
            if (task.owner != null) {
                add(element = TaskMenuItemType.UNASSIGN)
                return
            }

            add(element = TaskMenuItemType.ASSIGN)
        }

        /**
         * Every type except the two listed gets the MOVE item.
         */
        private fun ArrayList<TaskMenuItemType>.addMoveMenuItem(task: CuraSimpleTask) {
            val nonMovableTaskTypes = listOf(TaskType.NEW_MESSAGE_IN_CHAT, TaskType.KOMBIT_INVALID_MOUNTING_POINT)
            if (task.type in nonMovableTaskTypes) {
                return
            }
            add(TaskMenuItemType.MOVE)
        }

        /**
         * Adds exactly one priority item, chosen by whether the priority is ROUTINE. It is reached
         * only from the EARLY_IDENTIFICATION_FOLLOW_UP branch of addTypeSpecificMenuItems.
         */
        private fun ArrayList<TaskMenuItemType>.addPriorityMenuItem(task: CuraSimpleTask) {
            if (task.priority == RequestPriorityEnum.ROUTINE) {
                add(element = TaskMenuItemType.UNMARK_AS_HIGH_PRIORITY)
                return
            }

            add(element = TaskMenuItemType.MARK_AS_HIGH_PRIORITY)
        }

        /**
         * A completed task gets no handled item, and a task with any other status does.
         */
        private fun ArrayList<TaskMenuItemType>.addMarkAsHandledMenuItem(task: CuraSimpleTask) {
            if (task.status != TaskStatus.COMPLETED) {
                add(element = TaskMenuItemType.MARK_AS_HANDLED)
            }
        }

        /**
         * Called only on web, from getTaskToMenuItemsMap.
         */
        private fun ArrayList<TaskMenuItemType>.addShowHistoryMenuItem(task: CuraSimpleTask) {
            add(element = TaskMenuItemType.SHOW_HISTORY)
        }

        /**
         * Adds the extra items tied to one task type and platform. Types not listed get nothing
         * extra.
         */
        private fun ArrayList<TaskMenuItemType>.addTypeSpecificMenuItems(
            task: CuraSimpleTask,
            platform: Platform,
            assessObservationConfiguration: AssessObservationConfiguration,
        ) {
            when (task.type) {
                TaskType.OBSERVATION_FOLLOWUP -> {
                    // ASSESS appears only on web, and only while the configuration is enabled.
                    if (platform == Platform.WEB && assessObservationConfiguration.isEnabled) {
                        add(element = TaskMenuItemType.ASSESS)
                    }
                }
                TaskType.EARLY_IDENTIFICATION_FOLLOW_UP -> {
                    addPriorityMenuItem(task)
                }
                TaskType.REMINDER -> {
                    if (platform == Platform.IOS || platform == Platform.ANDROID) {
                        add(TaskMenuItemType.EDIT_REMINDER)
                    }

                }
                TaskType.HOUSING_OFFER_WITHDRAWN -> {
                    if (platform == Platform.WEB) {
                        add(TaskMenuItemType.HOUSING_OFFER_WITHDRAWN_SEND_LETTER)
                    }
                }
                else -> {
                    return
                }
            }
        }

        /**
         * Picks one of four display formats. On web, a date with time uses the full date-time form
         * and a date without time the full date form. Other platforms use the shorter date-time or
         * date forms. withTime defaults to true, so callers that omit it get the time shown.
         */
        private fun LocalDateTime.setDisplayDateForSpecificPlatform(currentPlatform: Platform, withTime: Boolean = true): String {
            return if (currentPlatform == Platform.WEB && withTime) {
                this.toFullDateTimeDisplayString()
            } else if (currentPlatform == Platform.WEB) {
                this.toFullDateDisplayString()
            } else if (withTime) {
                this.toDateTimeDisplayString()
            } else {
                this.toDateDisplayString()
            }
        }
    }
}
