/*
 * Records a list of report codes on procedures linked to an appointment, one procedure per citizen
 * participant. Each public entry point reads the appointment and loads its encounters keyed by
 * patient. It then loads those encounters' procedures keyed by encounter reference and builds one
 * EntityTransaction of encounter and procedure commands, saved once at the end. Existing
 * encounters and procedures are reused and missing ones are created. Booking and group session
 * appointments resolve the request through granted procedure requests keyed by subject, while
 * planned appointments use a single planned procedure request. A cancelled appointment stops the
 * call before any command is built.
 */
package com.privivio.cura.kotlin.modules.appointmentmodule.sksservice

import com.privivio.cura.kotlin.basictypes.DateHelper
import com.privivio.cura.kotlin.basictypes.GUIDHelper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.IdReference
import com.privivio.cura.kotlin.basictypes.types.idReference
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.cura.model.CuraAppointment
import com.privivio.cura.kotlin.cura.model.CuraEncounter
import com.privivio.cura.kotlin.cura.model.CuraGrantedProcedureRequest
import com.privivio.cura.kotlin.cura.model.CuraPlannedProcedureRequest
import com.privivio.cura.kotlin.cura.model.CuraProcedure
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCommand
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityTransaction
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchArgument
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraEntityService
import com.privivio.cura.kotlin.modules.appointmentmodule.IRegisterSksServiceAPI
import com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice.AppointmentParticipantHelper
import com.privivio.cura.kotlin.modules.appointmentmodule.encounterservice.EncounterEntityService
import com.privivio.cura.kotlin.valuesets.AppointmentTypeValueSet
import com.privivio.cura.kotlin.valuesets.AttendanceStatusType
import com.privivio.cura.kotlin.valuesets.dstu2.AppointmentStatusEnum
import com.privivio.cura.kotlin.valuesets.dstu2.EncounterStateEnum
import com.privivio.cura.kotlin.valuesets.dstu2.ProcedureStatusEnum

/**
 * Register SKS codes service
 *
 */
class SksService(private val curaEntityService: ICuraEntityService,
                 private val encounterEntityService: EncounterEntityService):
        IRegisterSksServiceAPI {

    /**
     * Finds the participant whose actor id reference equals the citizen's and passes that
     * participant's grant id on as the procedure request. If that participant has no grant, the
     * method returns without saving anything. If no participant matches, first throws
     * NoSuchElementException. The appointment is read again inside the delegated call.
     */
    @Throws(PlatformServiceException::class)
    override fun registerSksCodesForAppointment(citizenId: Id, practitionerId: Id, appointmentId: Id,
                                                sksCodes: List<Coding>) {
        val appointment = curaEntityService.read(CuraAppointment::class, appointmentId,
                                    listOf(CuraAppointment.INCLUDE_PARTICIPANT_ACTOR))

        val grantId = appointment.participant
                              .first { it.actor?.id?.idReference == citizenId.idReference }
                              .grant?.id ?: return
        registerSksCodesForGrantedOrPlannedProcedure(practitionerId, grantId, appointmentId, sksCodes)
    }

    /**
     * The appointment type decides how procedureRequestId is read: as a granted request for
     * booking and group session, or as a planned request for a planned appointment. Any other type
     * throws before anything is saved.
     */
    @Throws(PlatformServiceException::class)
    override fun registerSksCodesForGrantedOrPlannedProcedure(practitionerId: Id, procedureRequestId: Id,
                                                              appointmentId: Id, sksCodes: List<Coding>) {
        val appointment = curaEntityService.read(CuraAppointment::class, appointmentId,
                listOf(CuraAppointment.INCLUDE_PARTICIPANT_ACTOR))
        val citizenParticipants = AppointmentParticipantHelper.getCitizenParticipantRefs(appointment)
        // Encounters are keyed by patient id, but only their ids are used here, to fetch the
        // procedures already attached to them.
        val encounters = findEncounters(appointmentId)
        val encounterIds = encounters.values.map { it.id }
        // Keyed by encounter idReference so the builders can find an existing procedure for the
        // encounter they find or create for each citizen.
        val encounterProcedureMap = findProcedures(encounterIds)

        val transaction = when (appointment.appointmentType) {
            // With a single granted request the map holds one subject. Every citizen participant
            // still gets an encounter command, but only the participant whose actor id equals that
            // subject gets a procedure.
            AppointmentTypeValueSet.BOOKING ,
            AppointmentTypeValueSet.GROUP_SESSION ->
                registerSksCodesForGrantedProcedures(practitionerId, citizenParticipants, appointmentId,
                        getGrantedProcedureRequests(listOf(procedureRequestId)), encounterProcedureMap, sksCodes)
            AppointmentTypeValueSet.PLANNED_APPOINTMENT ->
                registerSksCodesForPlannedProcedure(practitionerId, citizenParticipants, appointmentId,
                        getPlannedProcedureRequests(procedureRequestId), encounterProcedureMap, sksCodes)
            else -> throw PlatformServiceException("Unsupported appointment type")
        }
        // One save call, so every encounter and procedure command built above goes into the same
        // transaction.
        curaEntityService.save(transaction)
    }

    /**
     * Collects grant ids from every citizen participant that has one, so each citizen's own grant
     * supplies the procedure code. This method does not check the appointment type.
     */
    @Throws(PlatformServiceException::class)
    override fun registerSksCodesForGroupSessionAppointment(practitionerId: Id, appointmentId: Id,
                                                            sksCodes: List<Coding>) {
        val appointment = curaEntityService.read(CuraAppointment::class, appointmentId,
                listOf(CuraAppointment.INCLUDE_PARTICIPANT_ACTOR))
        val citizenParticipants = AppointmentParticipantHelper.getCitizenParticipantRefs(appointment)
        val grantIds = citizenParticipants.mapNotNull { it.grant?.id }
        val grants = getGrantedProcedureRequests(grantIds)
        val encounters = findEncounters(appointmentId)
        val encounterIds = encounters.values.map { it.id }

        val transaction = registerSksCodesForGrantedProcedures(practitionerId, citizenParticipants, appointmentId,
                grants, findProcedures(encounterIds), sksCodes)
        curaEntityService.save(transaction)
    }

    /**
     * Every citizen participant gets a procedure with the same planned request code and reference,
     * so a planned appointment with two citizens yields two procedures pointing at one request.
     */
    @Throws(PlatformServiceException::class)
    private fun registerSksCodesForPlannedProcedure(practitionerId: Id,
                                                    citizenParticipants: List<CuraAppointment.Participant>,
                                                    appointmentId: Id, plannedProcedure: CuraPlannedProcedureRequest,
                                                    encounterProcedureMap: Map<IdReference, CuraProcedure>,
                                                    sksCodes: List<Coding>): EntityTransaction {
        // Reads the appointment again without includes, only to check its status. The check runs
        // before any encounter is looked up or created.
        val appointmentEntity = curaEntityService.read(CuraAppointment::class, appointmentId)
        ensureAppointmentIsNotCanceled(appointmentEntity)
        val transaction = EntityTransaction()
        for (participant in citizenParticipants) {
            // A participant without an actor id fails the whole call. Because saving happens only
            // in the caller, nothing from earlier participants is stored.
            val citizenId = participant.actor?.id ?: throw PlatformServiceException(
                    "Required value for field: actor of type: ${Reference::class.simpleName} not found for resource: null")
            val encounterCommand = findOrCreateEncounter(citizenId, appointmentId)
            transaction.addEntityCommand(encounterCommand)

            val procedureCommand = findOrCreateProcedure(
                    citizenId, practitionerId, encounterCommand.entity.id, plannedProcedure.code,
                    Reference(plannedProcedure.id), encounterProcedureMap[encounterCommand.entity.id.idReference])
            // Assigns the list rather than appending to it, so a reused procedure loses any report
            // codes it had before.
            procedureCommand.entity.reportCode = sksCodes
            transaction.addEntityCommand(procedureCommand)
        }
        return transaction
    }

    @Throws(PlatformServiceException::class)
    private fun registerSksCodesForGrantedProcedures(practitionerId: Id,
                                                     citizenParticipants: List<CuraAppointment.Participant>,
                                                     appointmentId: Id, citizenGrantMap: Map<Id, CuraGrantedProcedureRequest>,
                                                     encounterProcedureMap: Map<IdReference, CuraProcedure>,
                                                     sksCodes: List<Coding>): EntityTransaction {
        val appointmentEntity = curaEntityService.read(CuraAppointment::class, appointmentId)
        ensureAppointmentIsNotCanceled(appointmentEntity)
        val transaction = EntityTransaction()
        for (participant in citizenParticipants) {
            val citizenId = participant.actor?.id ?: throw PlatformServiceException(
                    "Required value for field: actor of type: ${Reference::class.simpleName} not found for resource: null")
            val encounterCommand = findOrCreateEncounter(citizenId, appointmentId)
            transaction.addEntityCommand(encounterCommand)

            // The lookup depends on Id equality between the actor id and the grant's subject id. A
            // citizen without a matching grant keeps the encounter command added above but gets no
            // procedure.
            citizenGrantMap[citizenId]?.let {
                val procedureCommand = findOrCreateProcedure(
                        citizenId, practitionerId, encounterCommand.entity.id, it.code, Reference(it.id),
                        encounterProcedureMap[encounterCommand.entity.id.idReference])
                procedureCommand.entity.reportCode = sksCodes
                transaction.addEntityCommand(procedureCommand)
            }
        }
       return transaction
    }

    /**
     * Returns the command from the encounter service when an encounter already exists for this
     * citizen and appointment. Otherwise it returns a create command for an encounter that is in
     * progress with unknown attendance.
     */
    @Throws(PlatformServiceException::class)
    private fun findOrCreateEncounter(citizenId: Id, appointmentId: Id): EntityCommand<CuraEncounter>{
        val encounter = encounterEntityService.findEncounterForAppointment(citizenId, appointmentId)

        return encounter ?: encounterEntityService.createEncounterForAppointment(citizenId, appointmentId,
                EncounterStateEnum.IN_PROGRESS, AttendanceStatusType.UNKNOWN)
    }

    @Throws(PlatformServiceException::class)
    private fun ensureAppointmentIsNotCanceled(curaAppointment: CuraAppointment) {
        // The same message is thrown for every appointment type that reaches this check.
        if (AppointmentStatusEnum.CANCELLED == curaAppointment.status)
            throw PlatformServiceException("Group session is cancelled")
    }

    @Throws(PlatformServiceException::class)
    private fun findEncounters(appointmentId: Id):Map<Id, CuraEncounter> {
        // associateBy keeps the last encounter returned for each patient id, so one encounter per
        // citizen is assumed.
        return curaEntityService.search(CuraEncounter::class, SearchArgument()
            .addCondition(CuraEncounter.SP_APPOINTMENT.hasId(appointmentId)))
            .associateBy { it.patient.id }
    }

    @Throws(PlatformServiceException::class)
    private fun findProcedures(encounterIds: List<Id>): Map<IdReference, CuraProcedure> {
        // With no encounters no search is run. The empty map then makes findOrCreateProcedure
        // create a new procedure for every citizen.
        if(encounterIds.size > 0) {
            return curaEntityService.search(CuraProcedure::class, SearchArgument()
                    .addCondition(CuraProcedure.SP_ENCOUNTER.hasAnyOfIds(encounterIds)))
                    .associateBy { it.encounter.id.idReference }
        }
        return emptyMap()
    }

    @Throws(PlatformServiceException::class)
    private fun getGrantedProcedureRequests(grantIds: List<Id>): Map<Id, CuraGrantedProcedureRequest> {
        // Keyed by subject id; if two grants share a subject, the later one replaces the earlier.
        return  curaEntityService.read(CuraGrantedProcedureRequest::class, grantIds)
                    .associateBy {
                        it.subject.id
                    }
    }

    @Throws(PlatformServiceException::class)
    private fun getPlannedProcedureRequests(procedureRequestId: Id): CuraPlannedProcedureRequest {
        return curaEntityService.read(CuraPlannedProcedureRequest::class, procedureRequestId)
    }

    /**
     * An existing procedure yields an update command, and every other argument is ignored.
     * Otherwise it creates a procedure that is in progress and performed now, with the request's
     * code and a performer that has a fresh GUID and the practitioner as actor. The procedure is
     * marked as performed and its request is set to procedureReference. The caller sets reportCode
     * after either path.
     */
    private fun findOrCreateProcedure(citizenId: Id, practitionerId: Id, encounterId: Id, procedureCode: CodeableConcept,
                                      procedureReference: Reference<out Entity>?, procedure: CuraProcedure?): EntityCommand<CuraProcedure> {
        return if(procedure != null) EntityCommand.update(procedure) else
            EntityCommand.create(CuraProcedure(code = procedureCode,
                    encounter = Reference(encounterId),
                    performed = DateHelper.localNow,
                    performer = CuraProcedure.Performer(id = GUIDHelper.createGUID(),
                            actor = Reference(practitionerId)),
                    status = ProcedureStatusEnum.IN_PROGRESS,
                    subject = Reference(citizenId),
                    notPerformed = false).apply { request = procedureReference })
        }
}
