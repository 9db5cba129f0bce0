/*
 * Collects the procedure-request ids behind appointments, then uses them to record procedures
 * through IProcedureServiceAPI and to look up activity names through IActivityServiceAPI. Planned
 * appointments keep their requests in `order`, while other types keep them as grants on citizen
 * participants. getNonPlannedGrantedProcedureRequestIds returns nothing for planned appointments,
 * so the two sources never mix. Name lookups send the ids of all appointments in one batched call
 * per kind, then regroup the results by appointment id. The class keeps no mutable state between
 * calls.
 */
package com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.IdReference
import com.privivio.cura.kotlin.basictypes.types.idReference
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.cura.model.CuraAppointment
import com.privivio.cura.kotlin.cura.model.CuraEncounter
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityTransaction
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.activitymodule.IActivityServiceAPI
import com.privivio.cura.kotlin.modules.activitymodule.IProcedureServiceAPI
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.ActivityNameDTO
import com.privivio.cura.kotlin.valuesets.AppointmentTypeValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.ProcedureStatusEnum

import kotlinx.datetime.LocalDateTime

class AppointmentActivityService(private val procedureEntityService: IProcedureServiceAPI, private val activityService: IActivityServiceAPI) {
    fun getGrantedProcedureRequestId(citizenParticipant: CuraAppointment.Participant): Id {
        // Throws instead of returning null, so a caller can rely on getting an id for a
        // participant that holds a grant.
        return citizenParticipant.grant?.id ?: throw PlatformServiceException("Granted procedure request is null")
    }

    // A given activity code or procedure request id restricts the update to the matching entries only
    fun updateOrCreateProcedures(curaAppointment: CuraAppointment, curaEncounter: CuraEncounter, practitioner: Reference<CuraPractitioner>,
                                 status: ProcedureStatusEnum, performedDate: LocalDateTime, deviationReason: Coding?, notPerformedStatus: Boolean, activityCoding: Coding? = null, procedureRequestId: Id? = null, sksCodes: List<Coding>? = null): EntityTransaction {
        // A null `activities` list stays null after the safe-call filter and is passed on as null.
        // A null `activityCoding` code keeps every activity.
        return when (curaAppointment.appointmentType) {
            AppointmentTypeValueSet.SINGLE_VISIT -> procedureEntityService.updateOrCreateProceduresByCodes(curaEncounter.patient, Reference(curaEncounter.id),
                    curaAppointment.activities?.filter { activityCoding?.code == null || activityCoding?.code.equals(it.code) },
                    practitioner, status, performedDate, deviationReason, notPerformedStatus)

            // Matches only on idPart, so two ids with the same idPart but different other parts
            // both pass. A null procedureRequestId keeps every order.
            AppointmentTypeValueSet.PLANNED_APPOINTMENT -> procedureEntityService.updateOrCreateProceduresByPlannedProcedureRequests(getPlannedProcedureRequestIds(curaAppointment).filter {
                procedureRequestId?.idPart == null || procedureRequestId?.idPart == it.idPart
            }, Reference(curaEncounter.id), practitioner, status, performedDate, sksCodes,deviationReason, notPerformedStatus)

            // BOOKING and GROUP_SESSION both use grants from citizen participants. Any other
            // appointment type reaches the else branch and throws.
            AppointmentTypeValueSet.BOOKING, AppointmentTypeValueSet.GROUP_SESSION -> procedureEntityService.updateOrCreateProceduresByGrantedProcedureRequests(getNonPlannedGrantedProcedureRequestIds(curaAppointment).filter {
                procedureRequestId?.idPart == null || procedureRequestId?.idPart == it.idPart
            }, Reference(curaEncounter.id), practitioner, status, performedDate, sksCodes, deviationReason, notPerformedStatus)

            else -> throw PlatformServiceException("Unsupported appointmenttype")
        }
    }

    /**
     * Group sessions are handled apart because several citizens share one appointment. Names are
     * fetched only for this citizen's grants. The later mapNotNull therefore drops other
     * participants' grants, because they have no entry in gSActivityNames. The two maps have no
     * keys in common because they are split by type.
     */
    fun getActivityNamesForCitizen(citizenId: Id, curaAppointments: List<CuraAppointment>): Map<IdReference, List<ActivityNameDTO>> {
        val single = getActivityNames(curaAppointments.filter { it.appointmentType != AppointmentTypeValueSet.GROUP_SESSION })
        val groupSessions = curaAppointments.filter { it.appointmentType == AppointmentTypeValueSet.GROUP_SESSION }
        val gSActivityNames = activityService.getActivityNamesForGrants(getGroupSessionGrantedProcedureRequestIdsForCitizen(citizenId, groupSessions)).entries.associate { it.key.idReference to it.value }
        val gSDto = groupSessions.associate { it.id.idReference to getNonPlannedGrantedProcedureRequestIds(it).mapNotNull { c -> gSActivityNames[c.idReference] } }
        return single + gSDto
    }

    fun getActivityNames(curaAppointments: List<CuraAppointment>): Map<IdReference, List<ActivityNameDTO>> {
        // Both lookups are keyed again by idReference, so the matches below compare references and
        // not whole Id objects.
        val bookingActivityNames = activityService.getActivityNamesForGrants(getGrantedProcedureRequestIds(curaAppointments).toList()).entries.associate { it.key.idReference to it.value }
        val planedActivityNames = activityService.getActivityNamesForOrders(getPlannedProcedureRequestIds(curaAppointments)).entries.associate { it.key.idReference to it.value }
        // For each appointment, planned names come first, in order, followed by grant names. For
        // example, order [o1] and grants [g1], with a name found only for o1, gives [name(o1)].
        // Ids with no name are skipped silently.
        return curaAppointments.associate {
            it.id.idReference to ((it.order?.mapNotNull { c -> planedActivityNames[c.id.idReference] }
                    ?: mutableListOf()) + getNonPlannedGrantedProcedureRequestIds(it).mapNotNull { c -> bookingActivityNames[c.idReference] })
        }.toMutableMap()
    }

    /**
     * Order ids are turned into their granted request ids through the activity service. The call
     * is skipped when there are no orders. The set removes a grant that is reached both ways.
     */
    fun getAllProcedureRequestIds(curaAppointments: CuraAppointment): Set<Id> {
        val procedureRequestIds = mutableSetOf<Id>()
        val pr = getPlannedProcedureRequestIds(curaAppointments)
        if(pr.isNotEmpty()){
            procedureRequestIds += activityService.getGrantedProcedureRequestIdsFromOrder(pr).values
        }
        procedureRequestIds += getGrantedProcedureRequestIds(listOf(curaAppointments)).toList()
        return procedureRequestIds
    }

    internal fun getGrantedProcedureRequestIds(curaAppointments: List<CuraAppointment>): Set<Id> {
        val procedureRequestIds = mutableSetOf<Id>()
        curaAppointments.forEach {
            procedureRequestIds += getNonPlannedGrantedProcedureRequestIds(it).toList()
        }
        return procedureRequestIds
    }

    /**
     * The set in the single-appointment overload removes repeats within one appointment, but
     * flatMap keeps repeats across appointments.
     */
    internal fun getPlannedProcedureRequestIds(curaAppointments: List<CuraAppointment>): List<Id> = curaAppointments.flatMap { getPlannedProcedureRequestIds(it) }

    private fun getPlannedProcedureRequestIds(curaAppointment: CuraAppointment): List<Id> {
        val procedureRequests = mutableSetOf<Id>()
        curaAppointment.order?.forEach { procedureRequests.add(it.id) }
        return procedureRequests.toList()
    }

    /**
     * Only citizen participants that hold a grant add an id. Planned appointments give an empty
     * list.
     */
    internal fun getNonPlannedGrantedProcedureRequestIds(curaAppointment: CuraAppointment): List<Id> {
        val citizenIds = mutableSetOf<Id>()
        if (curaAppointment.appointmentType != AppointmentTypeValueSet.PLANNED_APPOINTMENT) {
            AppointmentParticipantHelper.getCitizenParticipantRefs(curaAppointment).forEach { participant -> participant.grant?.let { citizenIds.add(it.id) } }
        }
        return citizenIds.toList()
    }

    /**
     * Compares participant actors to the citizen by idReference. The set stops a grant from being
     * listed twice when it appears in several sessions.
     */
    private fun getGroupSessionGrantedProcedureRequestIdsForCitizen(citizenId: Id, curaAppointments: List<CuraAppointment>): List<Id> {
        val citizenIds = mutableSetOf<Id>()
        curaAppointments.forEach {
            AppointmentParticipantHelper.getCitizenParticipantRefs(it).filter { c -> c.actor?.id?.idReference == citizenId.idReference }.forEach { participant -> participant.grant?.let { pr -> citizenIds.add(pr.id) } }
        }
        return citizenIds.toList()
    }
}
