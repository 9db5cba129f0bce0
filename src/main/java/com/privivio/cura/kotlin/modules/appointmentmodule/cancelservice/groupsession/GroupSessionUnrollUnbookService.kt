/*
 * Removes one citizen from a list of group session appointments. Undo drops the citizen from each
 * participant list, while unroll keeps them but marks them declined with a cancel reason. The
 * public method reads the appointments and gathers the citizen's grant ids. It then bulk-fetches
 * encounters, granted procedure requests and procedures before looping. For each appointment whose
 * encounter passes validateIfCanUnroll, it resets the grant to REQUESTED, cancels the encounter
 * and its procedure, then applies the chosen operation. All changes are queued on one
 * EntityTransaction, and the ids of appointments left untouched are returned.
 */
package com.privivio.cura.kotlin.modules.appointmentmodule.cancelservice.groupsession

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.cura.model.CuraAppointment
import com.privivio.cura.kotlin.cura.model.CuraGrantedProcedureRequest
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityTransaction
import com.privivio.cura.kotlin.modules.appointmentmodule.cancelservice.CancelAppointmentEntityService
import com.privivio.cura.kotlin.modules.appointmentmodule.cancelservice.utils.CancellationHelper.Companion.cancelEncounterAndProcedure
import com.privivio.cura.kotlin.modules.appointmentmodule.cancelservice.utils.CancellationHelper.Companion.declineCitizenForUnrollingFromGroupSessionAppointment
import com.privivio.cura.kotlin.modules.appointmentmodule.cancelservice.validators.CancelAppointmentValidator.Companion.validateAppointmentType
import com.privivio.cura.kotlin.modules.appointmentmodule.cancelservice.validators.CancelAppointmentValidator.Companion.validateCancelReasonExists
import com.privivio.cura.kotlin.modules.appointmentmodule.cancelservice.validators.CancelAppointmentValidator.Companion.validateIfCanUnroll
import com.privivio.cura.kotlin.valuesets.AppointmentTypeValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.ProcedureRequestStatusEnum

internal class GroupSessionUnrollUnbookService(private val cancelAppointmentEntityService: CancelAppointmentEntityService) {

    /**
     * Returns the ids of appointments whose encounter failed the unroll check, so an empty list
     * means every appointment was processed. Passing in an existing transaction lets these updates
     * join a caller's batch instead of being saved here.
     */
    fun unrollOrUndoCitizenFromGroupSession(appointmentIds: List<Id>,
                                            citizenId: Id,
                                            type: GroupSessionOperationType,
                                            cancelReason: Coding? = null,
                                            entityTransaction: EntityTransaction = EntityTransaction()): List<Id> {
        // Read appointments for the appointment ids
        val appointments: List<CuraAppointment> = cancelAppointmentEntityService.readAppointments(appointmentIds)

        // Validate that the first appointment is of group session type
        validateAppointmentType(appointments.first(), AppointmentTypeValueSet.GROUP_SESSION)

        val participantsInAppointments = appointments.flatMap { it.participant }
        val participantsForTheParticipant = participantsInAppointments.filter {
            citizenId.idPart == it.actor?.id?.idPart
        }
        // Grant ids are collected across all appointments, skipping entries without a grant. They
        // are made distinct so a grant shared by several sessions is fetched once; three sessions
        // pointing at the same grant give one id.
        val grantedProceduresRequestIds = participantsForTheParticipant.filter {
            it.grant != null
        }.map {
            it.grant!!.id
        }.distinct()

        // Fetch encounters for all group session appointments for the citizen
        val encounters = cancelAppointmentEntityService.getEncountersForAppointmentsAndCitizen(appointmentIds, citizenId)
        // Fetch all granted procedure requests for the citizen related to the appointments group session
        val grantedProcedureRequestsMap = cancelAppointmentEntityService.getGrandProceduresMap(grantedProceduresRequestIds)
        // Fetch procedure related to the grouped session encounters for the citizen
        val procedureMap = cancelAppointmentEntityService.getProcedureMap(encounters.values.map { it.id })

        val appointmentsThatCanNotBeCanceled = mutableListOf<Id>()
        appointments.forEach {
            validateAppointmentType(it, AppointmentTypeValueSet.GROUP_SESSION)
            // Encounters are keyed by appointment idPart, and an appointment without one yields
            // null, which cancelEncounterAndProcedure ignores.
            val encounter = encounters[it.id.idPart]
            // Check if appointment can be unrolled
            if (validateIfCanUnroll(encounter)) {
                // This runs before the operation type is checked, so both undo and unroll put the
                // citizen's grant back to REQUESTED.
                updateGrantProcedureStatus(it, citizenId, grantedProcedureRequestsMap, entityTransaction, ProcedureRequestStatusEnum.REQUESTED)
                // Cancel encounter and its procedure
                cancelEncounterAndProcedure(encounter, procedureMap[encounter?.id?.idPart], entityTransaction)
                when (type) {
                    GroupSessionOperationType.UNDO_PARTICIPATION -> handleParticipantListWhenUndo(it, citizenId, entityTransaction)
                    GroupSessionOperationType.UNROLL_PARTICIPATION -> {
                        // The reason is checked inside the loop and only for unroll, after this
                        // appointment's grant, encounter and procedure updates are already queued.
                        // The !! below assumes it is non-null by then.
                        validateCancelReasonExists(cancelReason)
                        declineCitizenForUnrollingFromGroupSessionAppointment(it, citizenId, cancelReason!!, entityTransaction)
                    }
                }
            } else {
                appointmentsThatCanNotBeCanceled.add(it.id)
            }
        }

        // The queued updates are persisted here only when the transaction reports itself local;
        // otherwise this method leaves them unsaved.
        if (entityTransaction.isLocal()) {
            cancelAppointmentEntityService.save(entityTransaction)
        }

        return appointmentsThatCanNotBeCanceled
    }

    /**
     * Uses the citizen's first participant entry in this appointment to find its grant by idPart.
     * The update is queued only when the status differs. Because the map holds shared instances,
     * several appointments pointing at one grant queue it once: the first call sets REQUESTED and
     * later calls find it already equal.
     */
    private fun updateGrantProcedureStatus(curaAppointment: CuraAppointment, citizenId: Id,
                                           grantedProcedureRequestsMap: Map<String, CuraGrantedProcedureRequest>,
                                           entityTransaction: EntityTransaction,
                                           status: ProcedureRequestStatusEnum) {

        val participant = curaAppointment.participant.firstOrNull { citizenId.idPart == it.actor?.id?.idPart }
        // Update the granted procedure request status if needed
        val grantedProcedureRequest: CuraGrantedProcedureRequest? = grantedProcedureRequestsMap[participant?.grant?.id?.idPart]
        if (grantedProcedureRequest != null) {
            if (grantedProcedureRequest.status != status) {
                grantedProcedureRequest.status = status
                entityTransaction.update(grantedProcedureRequest)
            }
        }
    }

    /**
     * Removes every entry whose actor matches the citizen, whereas unroll keeps the entries and
     * marks them declined.
     */
    private fun handleParticipantListWhenUndo(appointment: CuraAppointment, citizenId: Id, entityTransaction: EntityTransaction) {
        appointment.participant = appointment.participant.filter { it.actor?.id?.idPart != citizenId.idPart }

        entityTransaction.update(appointment)
    }

}
