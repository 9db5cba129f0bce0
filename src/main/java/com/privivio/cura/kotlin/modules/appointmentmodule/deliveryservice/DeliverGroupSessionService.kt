/*
 * Manages group-session appointments: delivering and undelivering the session, and recording a
 * citizen's attendance or remark. Each public method reads the appointment with participant actors
 * included, validates it, collects create and update commands in one EntityTransaction, and calls
 * save once at the end. Delivery marks the appointment fulfilled, then for each citizen
 * participant finishes or cancels an encounter found by patient id. When that citizen has a grant,
 * it also finds or creates a procedure linked through the encounter id. Attendance and remark
 * changes build their commands through the encounter service and the procedure API.
 */
package com.privivio.cura.kotlin.modules.appointmentmodule.deliveryservice

import com.privivio.cura.kotlin.basictypes.DateHelper
import com.privivio.cura.kotlin.basictypes.GUIDHelper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.IdReference
import com.privivio.cura.kotlin.basictypes.types.idReference
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.cura.model.CuraAppointment
import com.privivio.cura.kotlin.cura.model.CuraAppointment.Companion.INCLUDE_PARTICIPANT_ACTOR
import com.privivio.cura.kotlin.cura.model.CuraAppointment.Participant
import com.privivio.cura.kotlin.cura.model.CuraEncounter
import com.privivio.cura.kotlin.cura.model.CuraGrantedProcedureRequest
import com.privivio.cura.kotlin.cura.model.CuraProcedure
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCommand
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCommand.Companion.create
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCommand.Companion.update
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityTransaction
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchArgument
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraEntityService
import com.privivio.cura.kotlin.modules.activitymodule.IProcedureServiceAPI
import com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice.AppointmentActivityService
import com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice.AppointmentParticipantHelper
import com.privivio.cura.kotlin.modules.appointmentmodule.encounterservice.EncounterEntityService
import com.privivio.cura.kotlin.valuesets.AppointmentTypeValueSet
import com.privivio.cura.kotlin.valuesets.AttendanceStatusType
import com.privivio.cura.kotlin.valuesets.dstu2.AppointmentStatusEnum
import com.privivio.cura.kotlin.valuesets.dstu2.EncounterStateEnum
import com.privivio.cura.kotlin.valuesets.dstu2.ParticipationStatusEnum
import com.privivio.cura.kotlin.valuesets.dstu2.ProcedureStatusEnum

/**
 * Holds no state of its own; every method works only through these four injected services and the
 * transaction it builds.
 */
class DeliverGroupSessionService(
    private val curaEntityService: ICuraEntityService,
    private val encounterEntityService: EncounterEntityService,
    private val procedureServiceAPI: IProcedureServiceAPI,
    private val appointmentActivityService: AppointmentActivityService
) {

    /**
     * Throws before any write if the appointment is not a group session or is cancelled; otherwise
     * every participant's encounter and procedure change is saved in one transaction with the
     * appointment update.
     */
    fun deliverGroupSession(appointmentId: Id, practitionerId: Id) {
        val curaAppointment = curaEntityService.read(
            CuraAppointment::class,
            appointmentId,
            listOf(INCLUDE_PARTICIPANT_ACTOR)
        )
        validateAppointmentIsGroupSessionType(curaAppointment)
        validateAppointmentIsNotCancelled(curaAppointment)
        // Set before the update command is queued so it carries them; statusChangeDate is reused
        // below as each procedure's performed time.
        curaAppointment.status = AppointmentStatusEnum.FULFILLED
        curaAppointment.statusChangeDate = DateHelper.getLocalNow()

        val entityTransaction = EntityTransaction()
        entityTransaction.update(curaAppointment)

        // All lookups are done in bulk before the loop: encounters keyed by patient id, procedures
        // by encounter id reference, and grants by subject id, so each citizen is then matched by
        // map lookups.
        val citizenParticipantRefs = AppointmentParticipantHelper.getCitizenParticipantRefs(curaAppointment)
        val encounters = findEncounters(appointmentId)
        val procedures = findProcedures(encounters.values.map { it.id })
        val grantIds = citizenParticipantRefs.mapNotNull { it.grant?.id }
        val grants = getGrantedProcedureRequests(grantIds)

        // A participant without an actor throws here, and since save only runs after the loop,
        // nothing from this delivery is persisted.
        citizenParticipantRefs.forEach {
            (it.actor ?: throw PlatformServiceException("Required value for field: actor of type: ${Reference::class.simpleName} not found for resource: null")).let { actor->
                val entityCommand = updateOrCreateEncounter(actor.id, appointmentId, encounters[actor.id], EncounterStateEnum.FINISHED)

                // Order matters: DECLINED is tested first, so a declined citizen is always
                // cancelled and reset to UNKNOWN whatever was recorded. NO_SHOW is cancelled but
                // keeps NO_SHOW. UNKNOWN, including every newly created encounter, becomes SHOW.
                // Any other attendance keeps FINISHED unchanged.
                when {
                    it.status == ParticipationStatusEnum.DECLINED -> {
                        entityCommand.entity.attendanceStatus = AttendanceStatusType.UNKNOWN
                        entityCommand.entity.status = EncounterStateEnum.CANCELLED
                    }
                    entityCommand.entity.attendanceStatus == AttendanceStatusType.NO_SHOW -> {
                        entityCommand.entity.status = EncounterStateEnum.CANCELLED
                    }
                    entityCommand.entity.attendanceStatus == AttendanceStatusType.UNKNOWN -> {
                        entityCommand.entity.attendanceStatus = AttendanceStatusType.SHOW
                    }
                }
                entityTransaction.addEntityCommand(entityCommand)

                // Grants are keyed by subject id, so this matches on the citizen; citizens without
                // a grant get no procedure.
                val grant = grants[actor.id]
                grant?.let { grant->
                    val procedureCommand = findOrCreateProcedure(
                        actor.id,
                        practitionerId,
                        entityCommand.entity.id,
                        grant,
                        procedures[entityCommand.entity.id.idReference]
                    )
                    entityTransaction.addEntityCommand(procedureCommand)

                    // Only this citizen's procedure follows this citizen's attendance
                    procedureCommand.entity.let { procedure->
                            procedure.status = ProcedureStatusEnum.COMPLETED
                            // A new performer with a fresh GUID replaces any earlier one on every
                            // delivery.
                            procedure.performer = CuraProcedure.Performer(
                                GUIDHelper.createGUID(),
                                Reference(practitionerId)
                            )
                            // Normally equals the statusChangeDate set above, so the appointment
                            // and all procedures share one timestamp.
                            procedure.performed = curaAppointment.statusChangeDate ?: DateHelper.getLocalNow()
                            // The delivered time comes from the appointment's end, not from when
                            // delivery runs.
                            procedure.delivered = DateHelper.convertInstantToLocalDateTime(curaAppointment.end)

                            // Follows the attendance settled above: UNKNOWN promoted to SHOW gives
                            // notPerformed false. A declined citizen (reset to UNKNOWN) or a
                            // NO_SHOW gives notPerformed true.
                            if (entityCommand.entity.attendanceStatus == AttendanceStatusType.SHOW) {
                                procedure.notPerformed = false
                            } else {
                                procedure.notPerformed = true
                            }
                        }
                }
            }
        }
        // One save for the appointment, all encounters and all procedures.
        curaEntityService.save(entityTransaction)
    }

    /**
     * Shared by delivery and by the per-citizen updates; undelivery does not call it.
     */
    private fun validateAppointmentIsNotCancelled(curaAppointment: CuraAppointment) {
        if (AppointmentStatusEnum.CANCELLED == curaAppointment.status) {
            throw PlatformServiceException("Group session appointment ${curaAppointment.id.idPart} is cancelled. Cannot update.")
        }
    }

    /**
     * Returns the appointment to BOOKED. It skips the cancelled check and does not change
     * procedures.
     */
    fun undeliverGroupSession(appointmentId: Id) {
        val curaAppointment = curaEntityService.read(
            CuraAppointment::class,
            appointmentId,
            listOf(INCLUDE_PARTICIPANT_ACTOR)
        )
        validateAppointmentIsGroupSessionType(curaAppointment)
        curaAppointment.status = AppointmentStatusEnum.BOOKED
        curaAppointment.statusChangeDate = DateHelper.getLocalNow()

        val entityTransaction = EntityTransaction()
        entityTransaction.update(curaAppointment)

        val encounters = findEncounters(appointmentId)
        AppointmentParticipantHelper.getCitizenParticipantRefs(curaAppointment).forEach { ref ->
            encounters[ref.actor?.id]?.let {
                if (ref.status == ParticipationStatusEnum.DECLINED || it.attendanceStatus == AttendanceStatusType.NO_SHOW) {
                    it.status = EncounterStateEnum.CANCELLED
                } else {
                    // Other encounters are reopened to IN_PROGRESS and queued as updates.
                    // Participants with no actor or no encounter are skipped, because the lookup
                    // returns null.
                    it.status = EncounterStateEnum.IN_PROGRESS
                    entityTransaction.update(it)
                }
            }
        }

        curaEntityService.save(entityTransaction)
    }

    /**
     * The encounter and procedure changes go into one transaction, so they are saved together. The
     * appointment's current status is passed to both delegates.
     */
    fun registerAttendanceOnGroupSession(
        appointmentId: Id,
        citizenId: Id, //	Must be the id of the citizen, not practitioner nor appointment
        practitionerId: Id,
        attendanceStatusType: AttendanceStatusType
    ) {

        val curaAppointment = curaEntityService.read(
            CuraAppointment::class,
            appointmentId,
            listOf(INCLUDE_PARTICIPANT_ACTOR)
        )
        val citizenParticipant = AppointmentParticipantHelper.getCitizenParticipant(curaAppointment, citizenId)
        validateGroupSessionCanBeUpdated(curaAppointment, citizenParticipant)

        val entityTransaction = EntityTransaction()
        // Built first because its entity id is what the procedure update is linked to.
        val updateEncounter = encounterEntityService.updateAttendanceStatus(citizenId, appointmentId, curaAppointment.status, attendanceStatusType)
        entityTransaction.addEntityCommand(updateEncounter)
        // The grant id comes from the participant, so the procedure update targets this citizen's
        // grant only.
        entityTransaction.addAllEntityCommands(
            procedureServiceAPI.updateAttendanceStatus(
                appointmentActivityService.getGrantedProcedureRequestId(citizenParticipant),
                updateEncounter.entity.id,
                practitionerId,
                curaAppointment.status,
                attendanceStatusType,
                DateHelper.convertInstantToLocalDateTime(curaAppointment.end)
            )
        )

        curaEntityService.save(entityTransaction)
    }

    /**
     * Only the encounter is changed; the appointment and procedures are left as they are.
     */
    fun registerRemarkOnCitizenParticipant(
        appointmentId: Id,
        citizenId: Id, //	Must be the id of the citizen, not practitioner nor appointment
        remark: String
    ) {

        val curaAppointment = curaEntityService.read(
            CuraAppointment::class,
            appointmentId,
            listOf(INCLUDE_PARTICIPANT_ACTOR)
        )
        val citizenParticipant = AppointmentParticipantHelper.getCitizenParticipant(curaAppointment, citizenId)
        validateGroupSessionCanBeUpdated(curaAppointment, citizenParticipant)

        val encounterCommand = encounterEntityService.updateRemark(
            citizenId,
            appointmentId,
            remark,
        )

        val entityTransaction = EntityTransaction()
            .addEntityCommand(encounterCommand)
        curaEntityService.save(entityTransaction)
    }

    /**
     * Checks run in this order: group-session type, then not cancelled, then participant not
     * declined; the first failure throws.
     */
    private fun validateGroupSessionCanBeUpdated(
        curaAppointment: CuraAppointment,
        citizenParticipant: Participant?
    ) {
        validateAppointmentIsGroupSessionType(curaAppointment)
        validateAppointmentIsNotCancelled(curaAppointment)
        validateAppointmentCitizenParticipantIsNotDeclined(citizenParticipant)
    }

    private fun validateAppointmentIsGroupSessionType(curaAppointment: CuraAppointment) {
        if (AppointmentTypeValueSet.GROUP_SESSION != curaAppointment.appointmentType) {
            throw PlatformServiceException("Appointment is not a group session")
        }
    }

    private fun validateAppointmentCitizenParticipantIsNotDeclined(citizenParticipantToUpdate: Participant?) {
        // A null participant gives a null status, which is not DECLINED, so this check passes it.
        if (ParticipationStatusEnum.DECLINED == citizenParticipantToUpdate?.status) {
            throw PlatformServiceException("Appointment has been declined for citizen participant - ${citizenParticipantToUpdate.actor?.id}")
        }
    }

    /**
     * Returns an update command for an existing encounter or a create command for a new one.
     * Callers read the entity from the returned command and adjust it afterwards.
     */
    private fun updateOrCreateEncounter(
        citizenId: Id,
        appointmentId: Id,
        encounter: CuraEncounter?,
        encounterStatus: EncounterStateEnum
    ): EntityCommand<CuraEncounter> {
        return if (encounter != null) {
            encounter.status = encounterStatus
            update(encounter)
        } else {
            create(
                CuraEncounter(
                    patient = Reference(citizenId),
                    status = encounterStatus,
                    appointment = Reference(appointmentId),
                    attendanceStatus = AttendanceStatusType.UNKNOWN
                )
            )
        }
    }

    /**
     * associateBy keeps the last encounter when two share a patient, so each citizen maps to
     * exactly one encounter.
     */
    private fun findEncounters(appointmentId: Id): Map<Id, CuraEncounter> {
        return curaEntityService.search(
            CuraEncounter::class,
            SearchArgument()
                .addCondition(CuraEncounter.SP_APPOINTMENT.hasId(appointmentId))
        ).associateBy { it.patient.id }
    }

    /**
     * The search is skipped when there are no encounter ids, and an empty map is returned. Keys
     * are encounter id references, matching the lookup made with entity.id.idReference in
     * delivery.
     */
    private fun findProcedures(encounterIds: List<Id>): Map<IdReference, CuraProcedure> {
        return if (encounterIds.isNotEmpty()) {
            curaEntityService.search(
                CuraProcedure::class,
                SearchArgument()
                    .addCondition(CuraProcedure.SP_ENCOUNTER.hasAnyOfIds(encounterIds))
            ).associateBy { it.encounter.id.idReference }
        } else {
            mapOf()
        }
    }

    /**
     * All grants are read in one call and keyed by the subject they were granted to, not by grant
     * id.
     */
    private fun getGrantedProcedureRequests(grantIds: List<Id>): Map<Id, CuraGrantedProcedureRequest> {
        return curaEntityService.read(CuraGrantedProcedureRequest::class, grantIds).associateBy { it.subject.id }
    }

    /**
     * An existing procedure is returned unchanged as an update, because the caller sets its
     * status, performer and dates. A new one starts COMPLETED and performed, is linked to the
     * encounter, citizen and grant, and takes its code from the grant.
     */
    private fun findOrCreateProcedure(
        citizenId: Id,
        practitionerId: Id,
        encounterId: Id,
        grantedProcedureRequest: CuraGrantedProcedureRequest,
        procedure: CuraProcedure?
    ): EntityCommand<CuraProcedure> {
        return if (procedure != null) {
            update(procedure)
        } else {
            create(
                CuraProcedure(
                    code = grantedProcedureRequest.code,
                    encounter = Reference(encounterId),
                    performed = DateHelper.getLocalNow(),
                    performer = CuraProcedure.Performer(GUIDHelper.createGUID(), Reference<CuraPractitioner>(practitionerId)),
                    status = ProcedureStatusEnum.COMPLETED,
                    subject = Reference(citizenId),
                    notPerformed = false,
                ).also { procedure ->
                    procedure.request = Reference(grantedProcedureRequest.id)
                    // Keeps the codes of configs flagged defaultOn; for example, configs A(on),
                    // B(off), C(on) give [A, C]. A null config list gives an empty list.
                    procedure.reportCode = grantedProcedureRequest.sksCodeConfigs?.filter { it.defaultOn }?.map { it.code } ?: emptyList()
                }
            )
        }
    }
}
