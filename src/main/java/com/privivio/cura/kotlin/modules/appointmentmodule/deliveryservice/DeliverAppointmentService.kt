/*
 * Moves appointments between booked and delivered states and registers or clears deviations,
 * either on a whole appointment or on single procedures. Each public operation reads the
 * appointment and, where needed, finds or creates its encounter. It then changes appointment,
 * encounter and procedure fields in place, gathers the changes as commands in one
 * EntityTransaction and passes it to curaEntityService.save at the end. Procedure changes come
 * from AppointmentActivityService.updateOrCreateProcedures; its returned transaction is merged in,
 * and some operations adjust its procedures further. For single visit appointments,
 * appointment-level deviations also create, reopen or reject a follow-up task, and delivering
 * swaps the user participants, which undelivering reverses.
 */
package com.privivio.cura.kotlin.modules.appointmentmodule.deliveryservice

import com.privivio.cura.kotlin.basictypes.DateHelper
import com.privivio.cura.kotlin.basictypes.GUIDHelper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.basictypes.types.idReference
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.cura.model.CuraAppointment
import com.privivio.cura.kotlin.cura.model.CuraEncounter
import com.privivio.cura.kotlin.cura.model.CuraProcedure
import com.privivio.cura.kotlin.cura.model.CuraSimpleTask
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCommand
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityTransaction
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchArgument
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraEntityService
import com.privivio.cura.kotlin.libraries.coding.codingmodule.util.CodingUtil
import com.privivio.cura.kotlin.libraries.configuration.systemsettings.ISystemSettingsService
import com.privivio.cura.kotlin.libraries.configuration.systemsettings.SystemSettingType
import com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice.AppointmentActivityService
import com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice.AppointmentParticipantHelper
import com.privivio.cura.kotlin.modules.appointmentmodule.encounterservice.EncounterEntityService
import com.privivio.cura.kotlin.modules.appointmentmodule.systemsettings.DeliveryConfiguration
import com.privivio.cura.kotlin.valuesets.AppointmentDeliveryStatus
import com.privivio.cura.kotlin.valuesets.AppointmentTypeValueSet
import com.privivio.cura.kotlin.valuesets.AttendanceStatusType
import com.privivio.cura.kotlin.valuesets.TaskStatus
import com.privivio.cura.kotlin.valuesets.TaskType
import com.privivio.cura.kotlin.valuesets.dstu2.AppointmentStatusEnum
import com.privivio.cura.kotlin.valuesets.dstu2.EncounterStateEnum
import com.privivio.cura.kotlin.valuesets.dstu2.ParticipationStatusEnum
import com.privivio.cura.kotlin.valuesets.dstu2.ProcedureStatusEnum

import kotlinx.datetime.LocalDateTime

/**
 * Delivers and undelivers appointments and registers or removes deviations on appointments and their procedures.
 */
class DeliverAppointmentService(
    private val curaEntityService: ICuraEntityService,
    private val appointmentActivityService: AppointmentActivityService,
    private val encounterEntityService: EncounterEntityService,
    private val systemSettingsService: ISystemSettingsService
) {

    /**
     * Finishes the encounter, completes the appointment's procedures and marks the appointment as fulfilled.
     * @param curaEncounter the encounter related to the appointment
     * @param practitioner the practitioner delivering the appointment
     * @return an EntityTransaction to be used/saved in the database
     * @throws PlatformServiceException
     */
    @Throws(PlatformServiceException::class)
    fun deliverAppointment(
        curaAppointment: CuraAppointment, curaEncounter: CuraEncounter,
        practitioner: Reference<CuraPractitioner>, performedDate: LocalDateTime?
    ): EntityTransaction {
        // The encounter is changed in place but not added to the returned transaction. The
        // id-based overload adds the encounter command itself, so any other caller has to add it
        // too.
        curaEncounter.apply {
            status = EncounterStateEnum.FINISHED
            deviationReason = null
        }
        val transaction = EntityTransaction()
        // Procedures are completed at performedDate, or at the current local time when it is null,
        // with a null deviation reason and the flag false.
        val entityTransaction = appointmentActivityService.updateOrCreateProcedures(
            curaAppointment, curaEncounter, practitioner, ProcedureStatusEnum.COMPLETED,
            performedDate ?: DateHelper.getLocalNow(), null, false
        )
        // Starts as plain DELIVERED and is lowered only if a procedure in the returned commands
        // still has a reasonNotPerformed. Example: of three procedures, if the second has a
        // reason, the status becomes DELIVERED_WITH_DEVIATION_ON_PROCEDURE and the loop stops
        // there without looking at the third.
        var dstatus: AppointmentDeliveryStatus = AppointmentDeliveryStatus.DELIVERED
        // Only commands whose entity is a CuraProcedure count; other entities in the procedure
        // transaction are ignored for the status check.
        val procedures = entityTransaction.entities
            .filter { entityCommand -> entityCommand.entity is CuraProcedure }
            .map { e -> e.entity as CuraProcedure }
        if (procedures.isNotEmpty()) {
            for (curaProcedure in procedures) {
                if (curaProcedure.reasonNotPerformed != null) {
                    dstatus = AppointmentDeliveryStatus.DELIVERED_WITH_DEVIATION_ON_PROCEDURE
                    break
                }
            }
        }
        // The appointment becomes FULFILLED with the computed delivery status and a fresh status
        // change date; its command comes before the procedure commands.
        transaction.update(
            updateAppointment(
                curaAppointment,
                AppointmentStatusEnum.FULFILLED,
                dstatus
            )
        )
        transaction.addAllEntityCommands(entityTransaction)

        // Participants are rearranged on the same appointment object that is already in the
        // transaction, which is registered for update again, and the combined transaction is
        // returned to the caller.
        return transaction.update(
            updateAppointmentParticipants(
                curaAppointment, practitioner.id
            )
        )
    }

    @Throws(PlatformServiceException::class)
    fun deliverAppointment(
        citizenId: Id,
        appointmentId: Id,
        practitionerId: Id,
        performedDate: LocalDateTime?
    ) {
        // Participant actors are included in the read because the participant helpers later
        // inspect and rearrange them.
        val curaAppointment = curaEntityService.read(
            CuraAppointment::class, appointmentId, listOf(
                CuraAppointment.INCLUDE_PARTICIPANT_ACTOR
            )
        )
        // Only booking, planned and single visit appointments can be delivered; any other type
        // throws before anything is changed or saved.
        validateAppointmentType(curaAppointment)

        // An existing encounter is reused with its status set to FINISHED; otherwise a new
        // FINISHED one is created with attendance UNKNOWN.
        val encounterCommand = findOrCreateEncounter(citizenId, appointmentId, EncounterStateEnum.FINISHED)
        val transaction = deliverAppointment(
            curaAppointment, encounterCommand.entity, Reference(
                practitionerId
            ), performedDate
        )
        // The encounter command is added here because the overload called above only changes the
        // encounter object.
        transaction.addEntityCommand(encounterCommand)

        // All appointment, procedure and encounter changes are saved together in one call.
        curaEntityService.save(transaction)
    }

    @Throws(PlatformServiceException::class)
    fun undeliverAppointment(appointmentId: Id, practitionerId: Id) {
        val curaAppointment = curaEntityService.read(
            CuraAppointment::class, appointmentId, listOf(
                CuraAppointment.INCLUDE_PARTICIPANT_ACTOR
            )
        )

        validateAppointmentType(curaAppointment)
        // Unlike delivery, this uses getEncounterForAppointment rather than findOrCreateEncounter,
        // so no encounter is created here.
        val transaction = undeliverAppointment(
            curaAppointment,
            encounterEntityService.getEncounterForAppointment(appointmentId),
            Reference(practitionerId)
        )

        // Restores the user participants that delivery moved into the initial user participants.
        transaction.update(
            revertAppointmentParticipants(curaAppointment)
        )

        curaEntityService.save(
            transaction
        )
    }

    @Throws(PlatformServiceException::class)
    private fun validateAppointmentType(curaAppointment: CuraAppointment) {
        // Rejects every type except BOOKING, PLANNED_APPOINTMENT and SINGLE_VISIT by throwing
        // PlatformServiceException.
        if (AppointmentTypeValueSet.BOOKING != curaAppointment.appointmentType
            && AppointmentTypeValueSet.PLANNED_APPOINTMENT != curaAppointment.appointmentType
            && AppointmentTypeValueSet.SINGLE_VISIT != curaAppointment.appointmentType
        ) {
            throw PlatformServiceException("Appointment is not a booking, planning or single visit appointment")
        }
    }

    @Throws(PlatformServiceException::class)
    private fun findOrCreateEncounter(
        citizenId: Id,
        appointmentId: Id,
        encounterStatus: EncounterStateEnum
    ): EntityCommand<CuraEncounter> {
        // Returns the found command with its status overwritten to the requested one, or a create
        // command for a new encounter. Either way the caller gets a command it can add to its
        // transaction.
        val curaEncounter = encounterEntityService.findEncounterForAppointment(
            citizenId,
            appointmentId
        )
        if (null != curaEncounter) {
            curaEncounter.entity.status = encounterStatus
            return curaEncounter
        }

        return encounterEntityService.createEncounterForAppointment(
            citizenId,
            appointmentId,
            encounterStatus,
            AttendanceStatusType.UNKNOWN
        )
    }


    @Throws(PlatformServiceException::class)
    private fun undeliverAppointment(
        curaAppointment: CuraAppointment,
        curaEncounter: CuraEncounter,
        practitioner: Reference<CuraPractitioner>
    ): EntityTransaction {
        // Reverses delivery: the encounter goes back to IN_PROGRESS and any encounter-level
        // deviation reason is cleared.
        curaEncounter.apply {
            status = EncounterStateEnum.IN_PROGRESS
            deviationReason = null
        }
        val transaction = EntityTransaction()
        transaction.update(curaEncounter)
        // The appointment goes back to BOOKED and its delivery status is cleared to null.
        transaction.update(
            updateAppointment(
                curaAppointment,
                AppointmentStatusEnum.BOOKED, null
            )
        )
        // Procedures are moved to IN_PROGRESS at the current local time, with a null deviation
        // reason and the flag false.
        transaction.addAllEntityCommands(
            appointmentActivityService.updateOrCreateProcedures(
                curaAppointment, curaEncounter, practitioner,
                ProcedureStatusEnum.IN_PROGRESS, DateHelper.getLocalNow(), null, false
            )
        )
        return transaction
    }

    private fun updateAppointment(
        curaAppointment: CuraAppointment,
        status: AppointmentStatusEnum,
        dstatus: AppointmentDeliveryStatus?
    ): CuraAppointment {
        // Sets status, delivery status and change time on the given object and returns that same
        // object, so it can be passed straight to transaction.update.
        curaAppointment.status = status
        curaAppointment.deliveryStatus = dstatus
        curaAppointment.statusChangeDate = DateHelper.getLocalNow()
        return curaAppointment
    }

    @Throws(PlatformServiceException::class)
    fun deliverAppointmentWithDeviation(
        citizenId: Id,
        appointmentId: Id,
        deviationReason: Coding,
        practitionerId: Id,
        organizationId: Id
    ) {
        // Builds the deviation transaction and saves it in one call; if building throws, nothing
        // is saved.
        val transaction = deliverDeviationOnAppointment(
            citizenId, appointmentId, Reference(
                practitionerId
            ), Reference(organizationId), deviationReason
        )
        curaEntityService.save(transaction)
    }

    @Throws(PlatformServiceException::class)
    fun unregisterDeviationOnAppointment(
        citizenId: Id,
        appointmentId: Id,
        practitionerId: Id
    ) {
        // Reverts an appointment-level deviation and saves the result in one call.
        val transaction: EntityTransaction = removeDeviationOnAppointment(
            citizenId,
            appointmentId,
            Reference(practitionerId)
        )

        curaEntityService.save(transaction)
    }

    /**
     * Register a deviation on a procedure.
     *
     * @param practitionerId the id of the practitioner registering the deviation
     * @param deviationReason information regarding why the procedure was not delivered
     */
    @Throws(PlatformServiceException::class)
    fun registerDeviationOnProcedure(
        citizenId: Id,
        practitionerId: Id,
        appointmentId: Id, deviationReason: Coding, activityCode: Coding? = null, procedureRequestId: Id? = null) {
        val transaction = EntityTransaction()
        val curaAppointment = curaEntityService.read(
            CuraAppointment::class, appointmentId,
            listOf(CuraAppointment.INCLUDE_PARTICIPANT_ACTOR)
        )
        // The encounter ends FINISHED if the appointment is already fulfilled, and IN_PROGRESS
        // otherwise.
        var encountStatus = EncounterStateEnum.IN_PROGRESS
        // For a fulfilled appointment the delivery status is lowered to a procedure deviation at
        // once. An appointment not yet fulfilled keeps its fields and is not added here. If it is
        // delivered later, deliverAppointment derives the status from the procedures'
        // reasonNotPerformed.
        if (curaAppointment.status == AppointmentStatusEnum.FULFILLED) {
            curaAppointment.deliveryStatus = AppointmentDeliveryStatus.DELIVERED_WITH_DEVIATION_ON_PROCEDURE
            transaction.update(curaAppointment)
            encountStatus = EncounterStateEnum.FINISHED

        }
        val curaEncounter: EntityCommand<CuraEncounter> = findOrCreateEncounter(
            citizenId,curaAppointment.id, encountStatus
        )
        transaction.addEntityCommand(curaEncounter)

        // Procedures are marked COMPLETED with the given deviation reason and the flag true.
        // activityCode and procedureRequestId are passed through and are null when the caller
        // omits them.
        transaction.addAllEntityCommands(
            appointmentActivityService.updateOrCreateProcedures(
                curaAppointment,
                curaEncounter.entity,
                Reference(practitionerId),
                ProcedureStatusEnum.COMPLETED,
                DateHelper.getLocalNow(),
                deviationReason,
                true,
                activityCode,
                procedureRequestId,
                null,
            )
        )
        curaEntityService.save(transaction)
    }

    @Throws(PlatformServiceException::class)
    fun unregisterDeviationOnProcedure(
        practitionerId: Id,
        appointmentId: Id,
        procedureId: Id
    ) {
        val procedure = curaEntityService.read(
            CuraProcedure::class,
            procedureId
        )
        // The encounter has to exist already; its id limits the search for other deviating
        // procedures.
        val curaEncounter = encounterEntityService.getEncounterForAppointment(appointmentId)
        // Clears the deviation on the read procedure first; the appointment is then read to decide
        // the procedure status and the appointment's delivery status.
        val transaction: EntityTransaction = unregisterDeviationOnProcedure(
            procedure,
            practitionerId
        )
        val curaAppointment = curaEntityService.read(
            CuraAppointment::class, appointmentId,
            listOf(CuraAppointment.INCLUDE_PARTICIPANT_ACTOR)
        )
        // For an appointment that is not yet fulfilled, the procedure returns to IN_PROGRESS
        // instead of staying completed.
        if (curaAppointment.status != AppointmentStatusEnum.FULFILLED) {
            procedure.status = ProcedureStatusEnum.IN_PROGRESS
        }
        // The appointment returns to plain DELIVERED only when it is fulfilled and no other
        // procedure of the encounter still has a deviation. Otherwise its delivery status is left
        // alone and it is not added to the transaction.
        if (!hasOtherProceduresDeviation(
                procedureId,
                curaEncounter.id
            ) && curaAppointment.status == AppointmentStatusEnum.FULFILLED
        ) {
            curaAppointment.deliveryStatus = AppointmentDeliveryStatus.DELIVERED
            transaction.update(curaAppointment)
        }
        // Saves the procedure and, when its delivery status changed, the appointment.
        curaEntityService.save(transaction)
    }

    @Throws(PlatformServiceException::class)
    private fun deliverDeviationOnAppointment(
        citizenId: Id,
        appointmentId: Id,
        practitioner: Reference<CuraPractitioner>,
        organization: Reference<CuraOrganization>,
        deviationReason: Coding
    ): EntityTransaction {
        val transaction = EntityTransaction()

        val curaAppointment = curaEntityService.read(
            CuraAppointment::class, appointmentId,
            listOf(CuraAppointment.INCLUDE_PARTICIPANT_ACTOR)
        )

        val performedDate = DateHelper.getLocalNow()
        // The deviation covers the whole appointment, so the delivery status names the encounter
        // rather than a procedure, and the encounter is cancelled below.
        curaAppointment.deliveryStatus = AppointmentDeliveryStatus.DELIVERED_WITH_DEVIATION_ON_ENCOUNTER
        transaction.update(curaAppointment)
        val curaEncounter: EntityCommand<CuraEncounter> = findOrCreateEncounter(
            citizenId,appointmentId, EncounterStateEnum.CANCELLED
        )

        // Procedures are first completed by the activity service; the loop below then overwrites
        // each of them as not performed.
        val entityTransaction = appointmentActivityService.updateOrCreateProcedures(
            curaAppointment, curaEncounter.entity, practitioner,
            ProcedureStatusEnum.COMPLETED, performedDate, null, false
        )
        transaction.addAllEntityCommands(entityTransaction)
        val procedures = entityTransaction.entities
            .filter { entityCommand -> entityCommand.entity is CuraProcedure }
            .map { e -> e.entity as CuraProcedure }
        // Set after the appointment was added to the transaction, on the same object.
        curaAppointment.status = AppointmentStatusEnum.FULFILLED
        curaEncounter.entity.apply {
            // The reason is wrapped in a new CodeableConcept with a fresh GUID that holds just
            // this one coding.
            this.deviationReason = CodeableConcept(
                GUIDHelper.createGUID(), listOf(deviationReason), null
            )
        }

        // Every procedure is completed but marked as not performed
        for (curaProcedure in procedures) {
            curaProcedure.apply {
                reasonNotPerformed = null
                notPerformed = true
                status = ProcedureStatusEnum.COMPLETED
                // Each procedure gets a new performer entry with a fresh GUID for the
                // practitioner, and all procedures share one performed time.
                performer = CuraProcedure.Performer(
                    GUIDHelper.createGUID(), practitioner
                )
                performed = performedDate
            }
        }
        // The return value is not used; the participant changes are made on the appointment object
        // itself.
        updateAppointmentParticipants(
            curaAppointment, practitioner.id
        )

        // Gives null for appointments that are not single visits, or when the reason is configured
        // and no earlier task exists.
        val task = addAppointmentDeviationTask(
            citizenId,
            curaAppointment,
            deviationReason, practitioner.id, organization.id
        )

        if (null != task) {
            transaction.addEntityCommand(task)
        }
        // The encounter command is added last, and the transaction is returned for the caller to
        // save.
        return transaction.addEntityCommand(curaEncounter)
    }

    @Throws(PlatformServiceException::class)
    private fun removeDeviationOnAppointment(
        citizenId: Id,
        appointmentId: Id,
        practitioner: Reference<CuraPractitioner>
    ): EntityTransaction {
        val transaction = EntityTransaction()
        val curaAppointment = curaEntityService.read(
            CuraAppointment::class, appointmentId,
            listOf(CuraAppointment.INCLUDE_PARTICIPANT_ACTOR)
        )
        val performedDate = DateHelper.getLocalNow()
        // Mirrors deliverDeviationOnAppointment: the delivery status goes back to DELIVERED, and
        // the encounter is FINISHED instead of CANCELLED.
        curaAppointment.deliveryStatus = AppointmentDeliveryStatus.DELIVERED
        transaction.update(curaAppointment)
        val curaEncounter: EntityCommand<CuraEncounter> = findOrCreateEncounter(
            citizenId,appointmentId, EncounterStateEnum.FINISHED
        )

        val entityTransaction = appointmentActivityService.updateOrCreateProcedures(
            curaAppointment,
            curaEncounter.entity, practitioner,
            ProcedureStatusEnum.COMPLETED, performedDate, null,
            false
        )
        transaction.addAllEntityCommands(entityTransaction)

        val procedures = entityTransaction.entities
            .filter { entityCommand -> entityCommand.entity is CuraProcedure }
            .map { e -> e.entity as CuraProcedure }
        // Clears the encounter-level reason that deliverDeviationOnAppointment set.
        curaEncounter.entity.deviationReason = null
        // Each procedure is reset to completed and performed, with a new performer and the same
        // current time for all.
        for (curaProcedure in procedures) {
            curaProcedure.apply {
                reasonNotPerformed = null
                notPerformed = false
                status = ProcedureStatusEnum.COMPLETED
                performer = CuraProcedure.Performer(
                    GUIDHelper.createGUID(),
                    practitioner
                )
                performed = performedDate
            }

        }
        // For single visits, an existing deviation task from this practitioner is rejected;
        // otherwise no task command is added.
        val task = removeAppointmentDeviationTask(curaAppointment, practitioner.id)
        if (null != task) {
            transaction.addEntityCommand(task)
        }
        return transaction.addEntityCommand(curaEncounter)
    }

    @Throws(PlatformServiceException::class)
    private fun addAppointmentDeviationTask(
        citizenId: Id,
        curaAppointment: CuraAppointment,
        deviationReason: Coding?,
        practitionerId: Id,
        organizationId: Id,
    ): EntityCommand<CuraSimpleTask>? {
        // Deviation tasks are handled only for single visit appointments.
        if (curaAppointment.appointmentType != AppointmentTypeValueSet.SINGLE_VISIT) {
            return null
        }
        // The DeliveryConfiguration system settings supply the list of deviation reason codes
        // checked below.
        val settings = systemSettingsService.getSettings(
            "DeliveryConfiguration",
            SystemSettingType.SYSTEM, DeliveryConfiguration.serializer()
        )

        // Looks for an earlier deviation task with this practitioner as requester and this
        // appointment as subject; only the first match is used.
        val curaTask: CuraSimpleTask? = curaEntityService.search(
            CuraSimpleTask::class,
            SearchArgument()
                .addCondition(CuraSimpleTask.SP_TYPE.hasCode(TaskType.SINGLE_VISIT_DEVIATION.code))
                .addCondition(CuraSimpleTask.SP_REQUESTER.hasId(practitionerId))
                .addCondition(CuraSimpleTask.SP_SUBJECT.hasId(curaAppointment.id))
        ).firstOrNull()

        // Non-null when the reason's code equals an entry of the configured list.
        val isValidDeviationReason = settings.deviationReasonList
            .firstOrNull { it == deviationReason?.code }

        // Outcomes: a code not in the list creates a new IN_PROGRESS task or sets an existing one
        // to READY. A code in the list rejects an existing task or changes nothing.
        if (isValidDeviationReason == null) {
            // A new task has the practitioner as requester and the appointment as subject, as the
            // search above looks for them, and the citizen as the one it is for.
            if (curaTask == null) {
                // The new task's id and its coding are built from CuraSimpleTask.fhirId and
                // CuraSimpleTask.fhirProfile.
                val id = Id.create(CuraSimpleTask.fhirId)
                val codeableConcept: CodeableConcept = CodingUtil.createCodeableConcept(
                    Coding(
                        "", CuraSimpleTask.fhirId, CuraSimpleTask.fhirId,
                        Uri(CuraSimpleTask.fhirProfile)
                    )
                )
                val practitionerReference = Reference<CuraPractitioner>(practitionerId)
                val status = TaskStatus.IN_PROGRESS
                val type = TaskType.SINGLE_VISIT_DEVIATION
                val requester = Reference<CuraCitizen>(citizenId)
                val owner = Reference<CuraPractitioner>(practitionerId)
                val managingOrganization = Reference<CuraOrganization>(organizationId)
                val subject = Reference<CuraPractitioner>(curaAppointment.id)
                val task = CuraSimpleTask(
                    id, codeableConcept,
                    practitionerReference, status, type, null, null,
                    null, null, requester,
                    managingOrganization, owner, null, null, null,
                    subject
                )
                return EntityCommand.create(task)
            } else {
                // Reopening an existing task sets it to READY and assigns it to the current
                // practitioner and organization.
                curaTask.status = TaskStatus.READY
                curaTask.owner = Reference(practitionerId)
                curaTask.managingOrganization = Reference(organizationId)
                return EntityCommand.update(curaTask)
            }
        } else {
            if (curaTask != null) {
                // A configured reason closes any earlier task as REJECTED instead of reopening it.
                curaTask.status = TaskStatus.REJECTED
                return EntityCommand.update(curaTask)
            }
            return null
        }

    }

    @Throws(PlatformServiceException::class)
    private fun removeAppointmentDeviationTask(curaAppointment: CuraAppointment, practitionerId: Id): EntityCommand<CuraSimpleTask>? {
        // Runs the same search as addAppointmentDeviationTask and sets a found task to REJECTED.
        // It returns null for other appointment types or when no task exists.
        if (curaAppointment.appointmentType == AppointmentTypeValueSet.SINGLE_VISIT) {
            val curaTask: CuraSimpleTask? = curaEntityService.search(
                CuraSimpleTask::class,
                SearchArgument()
                    .addCondition(CuraSimpleTask.SP_TYPE.hasCode(TaskType.SINGLE_VISIT_DEVIATION.code))
                    .addCondition(CuraSimpleTask.SP_REQUESTER.hasId(practitionerId))
                    .addCondition(CuraSimpleTask.SP_SUBJECT.hasId(curaAppointment.id))
            ).firstOrNull()

            if (null != curaTask) {
                curaTask.status = TaskStatus.REJECTED
                return EntityCommand.update(curaTask)
            }
        }
        return null


    }

    /**
     * @param procedureId the id of the procedure to leave out of the check
     * @param encounterId the encounter related to the appointment and respective procedure
     * @return true if another procedure of the encounter has a deviation reason
     * @throws PlatformServiceException
     */
    @Throws(PlatformServiceException::class)
    private fun hasOtherProceduresDeviation(
        procedureId: Id,
        encounterId: Id
    ): Boolean {
        // Loads all procedures of the encounter and drops the one being checked, comparing ids by
        // idPart. Example: with procedures A, B and C where only C has a reasonNotPerformed,
        // checking A returns true and checking C returns false.
        val curaProcedures = curaEntityService.search(
            CuraProcedure::class,
            SearchArgument().addCondition(
                CuraProcedure.SP_ENCOUNTER.hasId(
                    encounterId
                )
            )
        )
            .filter {
                it.id.idPart != procedureId.idPart
            }

        // No other procedures means no other deviation.
        if (curaProcedures.isEmpty()) return false
        for (curaProcedure in curaProcedures) {
            if (curaProcedure.reasonNotPerformed != null) return true
        }
        return  false
    }

    private fun unregisterDeviationOnProcedure(
        curaProcedure: CuraProcedure,
        practitionerId: Id
    ): EntityTransaction {
        val transaction = EntityTransaction()
        // Clears the reason and marks the procedure as performed now by the given practitioner;
        // its status is left unchanged here.
        curaProcedure.reasonNotPerformed = null
        curaProcedure.apply {
            notPerformed = false
            performed = DateHelper.getLocalNow()
            performer = CuraProcedure.Performer(
                GUIDHelper.createGUID(),
                Reference(practitionerId)
            )
        }
        return transaction.update(curaProcedure)
    }

    /**
     * Makes the user type participant become active and the previous active user participant an initial user
     * Add the user to the current list of user
     * @param curaAppointment
     * @param practitionerId used to create the Reference to Practitioner
     * @return appointment with active  participants
     */
    private fun updateAppointmentParticipants(
        curaAppointment: CuraAppointment, practitionerId: Id
    ): CuraAppointment {
        // Example: users A and B with practitioner C give A, B, C. Users A and B with practitioner
        // A stay A, B. A single user A, or no user, with practitioner C gives only C.
        val userParticipants: List<CuraAppointment.Participant> =
            AppointmentParticipantHelper.getUserParticipantRefs(
                curaAppointment
            )
        // The delivering practitioner joins as an ACCEPTED user participant.
        val curaParticipant =
            AppointmentParticipantHelper.createUserParticipant( practitionerId,
                    ParticipationStatusEnum.ACCEPTED)

        val newUserList = ArrayList<CuraAppointment.Participant>()
        if (userParticipants.size > 1) {
            newUserList.addAll(userParticipants)
            // Presence is checked by the idReference of each actor; participants without an actor
            // never match.
            val isParticipant: Boolean = userParticipants.any {
                it.actor?.id?.idReference == practitionerId.idReference
            }
            if (!isParticipant) {
                newUserList.add(curaParticipant)
            }
        } else {
            newUserList.add(curaParticipant)
        }

        // The current users are moved to the initial users before the user list is replaced, so
        // revertAppointmentParticipants can restore them on undelivery.
        AppointmentParticipantHelper.moveUsersToInitialUserParticipants(
            curaAppointment
        )
        AppointmentParticipantHelper.replaceParticipantsOfType(
            curaAppointment,
            AppointmentParticipantHelper.userParticipant, newUserList
        )

        return curaAppointment
    }

    private fun revertAppointmentParticipants(curaAppointment: CuraAppointment): CuraAppointment {
        // Moves the initial users back to the users and then empties the initial user list,
        // undoing updateAppointmentParticipants.
        AppointmentParticipantHelper.moveInitialUsersToUserParticipants(
            curaAppointment
        )
        AppointmentParticipantHelper.replaceParticipantsOfType(
            curaAppointment,
            AppointmentParticipantHelper.initialUserParticipant, emptyList()
        )
        return curaAppointment
    }

}
