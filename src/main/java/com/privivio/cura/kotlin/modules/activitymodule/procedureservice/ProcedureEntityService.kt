/*
 * Builds and updates procedure records for an encounter, collecting each change as a command in an
 * EntityTransaction that the caller receives. The service only issues search and read calls on the
 * injected ICuraEntityService. Three upsert methods load the encounter's existing procedures into
 * a lookup map, then match each incoming item against it: by a coding's code, or by the id of a
 * planned or granted procedure request. A match is mutated and queued as an update, and anything
 * unmatched becomes a new procedure queued as a create. updateAttendanceStatus instead picks the
 * encounter's first procedure, or builds one from a granted request, and sets its completion
 * fields from the attendance type.
 */
package com.privivio.cura.kotlin.modules.activitymodule.procedureservice

import com.privivio.cura.kotlin.basictypes.DateHelper
import com.privivio.cura.kotlin.basictypes.GUIDHelper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.cura.model.CuraEncounter
import com.privivio.cura.kotlin.cura.model.CuraGrantedProcedureRequest
import com.privivio.cura.kotlin.cura.model.CuraPlannedProcedureRequest
import com.privivio.cura.kotlin.cura.model.CuraProcedure
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCommand
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityTransaction
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchArgument
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraEntityService
import com.privivio.cura.kotlin.libraries.coding.codingmodule.util.CodingUtil
import com.privivio.cura.kotlin.modules.activitymodule.IProcedureServiceAPI
import com.privivio.cura.kotlin.valuesets.AttendanceStatusType
import com.privivio.cura.kotlin.valuesets.dstu2.AppointmentStatusEnum
import com.privivio.cura.kotlin.valuesets.dstu2.AppointmentStatusEnum.FULFILLED
import com.privivio.cura.kotlin.valuesets.dstu2.ProcedureStatusEnum
import com.privivio.cura.kotlin.valuesets.dstu2.ProcedureStatusEnum.COMPLETED
import com.privivio.cura.kotlin.valuesets.dstu2.ProcedureStatusEnum.IN_PROGRESS

import kotlinx.datetime.LocalDateTime

class ProcedureEntityService(private val curaEntityService: ICuraEntityService) : IProcedureServiceAPI {


    /**
     * Matches each activity code against the encounter's procedures by the code of their first
     * coding. A null activityCodes list yields an empty transaction. The lookup map is built once
     * before the loop, so procedures created in the loop are never in it. If the same code appears
     * twice and no stored procedure has it, both entries queue a create.
     */
    @Throws(PlatformServiceException::class)
    override fun updateOrCreateProceduresByCodes(
        patientRef: Reference<CuraCitizen>,
        encounterRef: Reference<CuraEncounter>,
        activityCodes: List<Coding>?,
        practitioner: Reference<CuraPractitioner>,
        status: ProcedureStatusEnum,
        performedDate: LocalDateTime,
        reasonNotPerformed: Coding?,
        notPerformedStatus: Boolean
    ): EntityTransaction {
        val entityTransaction = EntityTransaction()

        val existingProceduresInEncounter = getProceduresForEncounterByCode(encounterRef.id)

        activityCodes?.forEach { code ->
            val existingByCode = existingProceduresInEncounter[code.code]

            // A match is mutated in place by updateProcedure and queued as an update. For example,
            // code "X" hits a stored procedure keyed "X", while an unknown code "Y" falls through
            // to create.
            if (existingByCode != null) {
                entityTransaction.update(
                    updateProcedure(
                        existingByCode,
                        practitioner,
                        status,
                        performedDate,
                        reasonNotPerformed = reasonNotPerformed,
                        notPerformedStatus = notPerformedStatus
                    )
                )
            } else {
                // New procedures built from a bare code get no request reference and no
                // reportCode.
                entityTransaction.create(
                    createProcedure(
                        patientRef, encounterRef,
                        CodingUtil.createCodeableConcept(code),
                        practitioner, status, performedDate, reasonNotPerformed = reasonNotPerformed, notPerformedStatus = notPerformedStatus
                    )
                )
            }
        }
        return entityTransaction
    }

    /**
     * Matches planned procedure requests to existing procedures through the request reference's id
     * part. Procedures with no request are absent from the map, so they are never updated here.
     */
    @Throws(PlatformServiceException::class)
    override fun updateOrCreateProceduresByPlannedProcedureRequests(
        plannedIds: List<Id>,
        encounterRef: Reference<CuraEncounter>,
        practitioner: Reference<CuraPractitioner>,
        status: ProcedureStatusEnum,
        performedDate: LocalDateTime,
        sksCodes: List<Coding>?,
        reasonNotPerformed: Coding?,
        notPerformedStatus: Boolean
    ): EntityTransaction {
        val entityTransaction = EntityTransaction()
        val existingProceduresInEncounter = getProceduresForEncounter(encounterRef.id)

        // The requests are keyed by id part, so a duplicated id in plannedIds is processed only
        // once. associateBy keeps the order of the read result.
        getPlannedProcedureRequests(plannedIds).values.forEach { plannedProcedureRequest ->
            val existingByPlannedProcedureRequest = existingProceduresInEncounter[plannedProcedureRequest.id.idPart]

            if (existingByPlannedProcedureRequest != null) {
                entityTransaction.update(
                    updateProcedure(
                        existingByPlannedProcedureRequest,
                        practitioner,
                        status, performedDate,
                        reasonNotPerformed = reasonNotPerformed,
                        notPerformedStatus = notPerformedStatus
                    )
                )
            } else {
                // A null sksCodes makes createProcedure fall back to the grant's default codes. A
                // non-null empty list is kept as it is.
                entityTransaction.create(
                    createProcedure(
                        plannedProcedureRequest,
                        practitioner, encounterRef,
                        status, performedDate, sksCodes, reasonNotPerformed, notPerformedStatus
                    )
                )
            }
        }
        return entityTransaction
    }

    /**
     * Same upsert as the planned variant, but it reads granted procedure requests and takes
     * default SKS codes from the granted request itself.
     */
    @Throws(PlatformServiceException::class)
    override fun updateOrCreateProceduresByGrantedProcedureRequests(
        grantedIds: List<Id>,
        encounterRef: Reference<CuraEncounter>,
        practitioner: Reference<CuraPractitioner>,
        status: ProcedureStatusEnum,
        performedDate: LocalDateTime,
        sksCodes: List<Coding>?,
        reasonNotPerformed: Coding?,
        notPerformedStatus: Boolean
    ): EntityTransaction {
        val entityTransaction = EntityTransaction()

        val existingProceduresInEncounter = getProceduresForEncounter(encounterRef.id)

        getGrantedProcedureRequests(grantedIds).values.forEach { grantedProcedureRequest ->
            val existingByGrantedProcedureRequest = existingProceduresInEncounter[grantedProcedureRequest.id.idPart]

            if (existingByGrantedProcedureRequest != null) {
                entityTransaction.update(
                    updateProcedure(
                        existingByGrantedProcedureRequest,
                        practitioner,
                        status,
                        performedDate,
                        reasonNotPerformed = reasonNotPerformed,
                        notPerformedStatus = notPerformedStatus
                    )
                )
            } else {
                entityTransaction.create(
                    createProcedure(
                        grantedProcedureRequest, practitioner, encounterRef,
                        status, performedDate,
                        sksCodes = sksCodes, reasonNotPerformed = reasonNotPerformed, notPerformedStatus = notPerformedStatus
                    )
                )
            }
        }
        return entityTransaction
    }

    /**
     * Derives the procedure's completion state from the attendance type and returns a transaction
     * holding exactly one command. That command is either an update of the encounter's existing
     * procedure or a create of a new one.
     */
    @Throws(PlatformServiceException::class)
    override fun updateAttendanceStatus(
        grantId: Id,
        encounterId: Id,
        practitionerId: Id,
        appointmentStatus: AppointmentStatusEnum?,
        attendanceStatusType: AttendanceStatusType,
        appointmentEndDate: LocalDateTime?
    ): EntityTransaction {

        val entityTransaction = EntityTransaction()
        val procedureCommand =
            findOrCreateProcedureForEncounterOrGrantedProcedureRequest(
                grantId,
                Reference(encounterId),
                Reference(practitionerId)
            )
        // Add the performer
        procedureCommand.entity.performer =
            CuraProcedure.Performer(GUIDHelper.createGUID(), Reference(practitionerId))

        // Set the status
        when (attendanceStatusType) {
            // A no-show still counts as COMPLETED, but notPerformed is true. Delivered takes the
            // appointment end date, which may be null.
            AttendanceStatusType.NO_SHOW -> {
                // Set procedure status for a no-show
                procedureCommand.entity.status = COMPLETED
                procedureCommand.entity.notPerformed = true
                procedureCommand.entity.delivered = appointmentEndDate
            }
            AttendanceStatusType.SHOW -> {
                // Set procedure status
                procedureCommand.entity.status = COMPLETED
                procedureCommand.entity.notPerformed = false
                procedureCommand.entity.delivered = appointmentEndDate

            }
            // With UNKNOWN attendance the appointment status decides. FULFILLED gives COMPLETED
            // with delivered set to the end date. Any other value, including null, gives
            // IN_PROGRESS and clears delivered.
            AttendanceStatusType.UNKNOWN -> {
                if (appointmentStatus == FULFILLED) {
                    procedureCommand.entity.status = COMPLETED
                    procedureCommand.entity.delivered = appointmentEndDate
                } else {
                    procedureCommand.entity.status = IN_PROGRESS
                    procedureCommand.entity.delivered = null
                }
                procedureCommand.entity.notPerformed = false

            }
            else -> {
                // Reached for any enum value not handled above. The performer has already been
                // set, but the command is never added to a transaction.
                throw PlatformServiceException("Unexpected attendance status type $attendanceStatusType for procedure: ${procedureCommand.entity.id}")
            }
        }

        return entityTransaction.addEntityCommand(procedureCommand)
    }

    /**
     * Finds or creates the procedure for an encounter. The granted request id is used only when
     * the encounter has no procedure yet, so an existing procedure is returned even if it belongs
     * to another request.
     */
    @Throws(PlatformServiceException::class)
    private fun findOrCreateProcedureForEncounterOrGrantedProcedureRequest(
        grantedProcedureRequestId: Id,
        encounterRef: Reference<CuraEncounter>,
        practitioner: Reference<CuraPractitioner>
    ): EntityCommand<CuraProcedure> {
        val existing = findProcedureForEncounter(encounterRef.id)
        return if (existing != null) {
            existing
        } else {
            // A new procedure starts IN_PROGRESS at the current local time. It has no reason and
            // notPerformed is false. Passing null sksCodes makes it take the grant's default
            // codes. updateAttendanceStatus overwrites its status afterwards.
            val grantedProcedureRequest = getGrantedProcedureRequest(grantedProcedureRequestId)
            EntityCommand.create(
                createProcedure(
                    grantedProcedureRequest, practitioner, encounterRef, IN_PROGRESS,
                    DateHelper.getLocalNow(), null, null, false
                )
            )
        }
    }

    @Throws(PlatformServiceException::class)
    private fun findProcedureForEncounter(
        encounterId: Id
    ): EntityCommand<CuraProcedure>? {
        // Find existing procedure for encounter
        val arg = SearchArgument()
            .addCondition(CuraProcedure.SP_ENCOUNTER.hasId(encounterId))

        // If the encounter has several procedures, only the first one in search order is taken.
        val procedure = curaEntityService.search(
            clazz = CuraProcedure::class,
            searchArgument = arg
        ).firstOrNull()

        return if (procedure != null)
            // The found procedure is wrapped as an update so that committing the transaction
            // modifies the stored record.
            EntityCommand.update(procedure)
        else
            null
    }

    /**
     * Creates a procedure from a bare code. It sets no request reference and no reportCode.
     */
    private fun createProcedure(
        patientRef: Reference<CuraCitizen>,
        encounterRef: Reference<CuraEncounter>,
        code: CodeableConcept,
        practitioner: Reference<CuraPractitioner>,
        status: ProcedureStatusEnum,
        performedDate: LocalDateTime,
        reasonNotPerformed: Coding?,
        notPerformedStatus: Boolean,
    ) = createProcedureBase(code, patientRef, practitioner, encounterRef, status, performedDate, reasonNotPerformed, notPerformedStatus)

    /**
     * Creates a procedure from a planned request, taking its code and subject.
     */
    private fun createProcedure(
        curaPlannedProcedureRequest: CuraPlannedProcedureRequest,
        practitioner: Reference<CuraPractitioner>,
        encounterRef: Reference<CuraEncounter>,
        status: ProcedureStatusEnum,
        performedDate: LocalDateTime,
        sksCodes: List<Coding>?,
        reasonNotPerformed: Coding?,
        notPerformedStatus: Boolean
    ): CuraProcedure {
        val curaProcedure = createProcedureBase(
            curaPlannedProcedureRequest.code,
            curaPlannedProcedureRequest.subject,
            practitioner,
            encounterRef,
            status,
            performedDate,
            reasonNotPerformed,
            notPerformedStatus
        )
        curaProcedure.request = Reference(curaPlannedProcedureRequest.id)
        // The default codes come from the grant the planned request points to, which the read
        // includes via INCLUDE_GRANT. A null grant or null resolvedResource passes null, and the
        // result is then an empty list.
        curaProcedure.reportCode = sksCodes ?: getDefaultSKSCodes(curaPlannedProcedureRequest.grant?.resolvedResource)
        return curaProcedure
    }

    /**
     * Creates a procedure from a granted request, linking it back to the request and choosing its
     * reportCode.
     */
    private fun createProcedure(
        curaGrantedProcedureRequest: CuraGrantedProcedureRequest,
        practitioner: Reference<CuraPractitioner>,
        encounterRef: Reference<CuraEncounter>,
        status: ProcedureStatusEnum,
        performedDate: LocalDateTime,
        sksCodes: List<Coding>?,
        reasonNotPerformed: Coding?,
        notPerformedStatus: Boolean
    ): CuraProcedure {
        val curaProcedure = createProcedureBase(
            curaGrantedProcedureRequest.code,
            curaGrantedProcedureRequest.subject, practitioner, encounterRef,
            status, performedDate,
            reasonNotPerformed = reasonNotPerformed,
            notPerformedStatus = notPerformedStatus
        )
        curaProcedure.request = Reference(curaGrantedProcedureRequest.id)
        curaProcedure.reportCode = sksCodes ?: getDefaultSKSCodes(curaGrantedProcedureRequest)
        return curaProcedure
    }

    /**
     * Indexes the encounter's procedures by the id part of their request reference. A null id part
     * becomes the key "null". If two procedures reference the same request, the later one in the
     * search result replaces the earlier.
     */
    @Throws(PlatformServiceException::class)
    private fun getProceduresForEncounter(encounterId: Id): Map<String, CuraProcedure> {
        val args = SearchArgument()
            .addCondition(CuraProcedure.SP_ENCOUNTER.hasId(encounterId))
        val search = curaEntityService.search(clazz = CuraProcedure::class, searchArgument = args)

        return search.filter { it.request != null }.associateBy { it.request?.id?.idPart.toString() }.toMutableMap()
    }

    @Throws(PlatformServiceException::class)
    private fun getProceduresForEncounterByCode(encounterId: Id): Map<String, CuraProcedure> {
        val args = SearchArgument()
            .addCondition(CuraProcedure.SP_ENCOUNTER.hasId(encounterId))
        val search = curaEntityService.search(clazz = CuraProcedure::class, searchArgument = args)
        // The key is the code of the first coding only, so a procedure is matched by that code
        // alone. If two procedures share it, the last one wins. A procedure with null or empty
        // codings is keyed as the string "null".
        return search.associateBy {
            val code = it.code.coding?.firstOrNull()?.code
            code.toString()
        }.toMutableMap()
    }

    /**
     * Reads the planned requests with their grants included, so createProcedure can reach
     * grant.resolvedResource.
     */
    @Throws(PlatformServiceException::class)
    private fun getPlannedProcedureRequests(plannedIds: List<Id>): Map<String, CuraPlannedProcedureRequest> {
        return curaEntityService.read(
            clazz = CuraPlannedProcedureRequest::class,
            ids = plannedIds, includes = listOf(CuraPlannedProcedureRequest.INCLUDE_GRANT)
        ).associateBy { it.id.idPart }
    }

    /**
     * Reads the granted requests and indexes them by id part.
     */
    @Throws(PlatformServiceException::class)
    private fun getGrantedProcedureRequests(grantedIds: List<Id>): Map<String, CuraGrantedProcedureRequest> {
        return curaEntityService.read(clazz = CuraGrantedProcedureRequest::class, ids = grantedIds)
            .associateBy { it.id.idPart }
    }

    /**
     * Reads a single granted request by id.
     */
    @Throws(PlatformServiceException::class)
    private fun getGrantedProcedureRequest(grantedId: Id): CuraGrantedProcedureRequest {
        return curaEntityService.read(clazz = CuraGrantedProcedureRequest::class, id = grantedId)
    }

    /**
     * Keeps only the configs marked defaultOn and returns their codes. For example, configs A
     * (defaultOn true) and B (false) give [A.code]. A null request or a null config list gives an
     * empty list.
     */
    private fun getDefaultSKSCodes(curaGrantedProcedureRequest: CuraGrantedProcedureRequest?): List<Coding> {
        return curaGrantedProcedureRequest?.sksCodeConfigs?.filter { conf -> conf.defaultOn }?.map { sksCodeConfig -> sksCodeConfig.code }
            ?: listOf()
    }

    /**
     * Mutates the procedure passed in and returns that same object. Each call replaces the
     * performer with one carrying a newly generated GUID.
     */
    private fun updateProcedure(
        existingProcedure: CuraProcedure,
        practitioner: Reference<CuraPractitioner>,
        status: ProcedureStatusEnum,
        performedDate: LocalDateTime,
        reasonNotPerformed: Coding? = null,
        notPerformedStatus: Boolean
    ): CuraProcedure {
        existingProcedure.performer = CuraProcedure.Performer(GUIDHelper.createGUID(), practitioner)
        existingProcedure.performed = performedDate
        existingProcedure.status = status
        existingProcedure.notPerformed = notPerformedStatus
        // A null reasonNotPerformed keeps the stored reason rather than clearing it. So setting
        // notPerformed to false leaves any earlier reason in place.
        existingProcedure.reasonNotPerformed = reasonNotPerformed?.let { CodingUtil.createCodeableConcept(it) }
            ?: existingProcedure.reasonNotPerformed
        return existingProcedure
    }

    /**
     * Common constructor for new procedures, giving each performer a fresh GUID. It leaves request
     * and reportCode unset; the request-based createProcedure overloads set them.
     */
    private fun createProcedureBase(
        code: CodeableConcept,
        subject: Reference<CuraCitizen>,
        practitioner: Reference<CuraPractitioner>,
        encounterRef: Reference<CuraEncounter>,
        status: ProcedureStatusEnum,
        performedDate: LocalDateTime,
        reasonNotPerformed: Coding?,
        notPerformedStatus: Boolean
    ) = CuraProcedure(
        code = code,
        encounter = encounterRef,
        performed = performedDate,
        performer = CuraProcedure.Performer(GUIDHelper.createGUID(), practitioner),
        status = status,
        subject = subject,
        notPerformed = notPerformedStatus,
        reasonNotPerformed = reasonNotPerformed?.let { CodingUtil.createCodeableConcept(it) }
    )
}
