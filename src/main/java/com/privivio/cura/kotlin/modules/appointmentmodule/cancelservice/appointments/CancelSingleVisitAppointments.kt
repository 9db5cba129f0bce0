/*
 * Cancels single-visit appointments, alone or across a series, by adding each appointment's
 * cancellation command to an EntityTransaction. Through CancellationHelper it also cancels the
 * appointment's encounter and the procedures that match its activities. A single cancel looks up
 * the encounter and procedures for that one appointment, while a series uses two bulk map lookups.
 * The transaction is saved here only when it is local.
 */
package com.privivio.cura.kotlin.modules.appointmentmodule.cancelservice.appointments

import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.cura.model.CuraAppointment
import com.privivio.cura.kotlin.cura.model.CuraAppointmentSeries
import com.privivio.cura.kotlin.cura.model.CuraEncounter
import com.privivio.cura.kotlin.cura.model.CuraProcedure
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityTransaction
import com.privivio.cura.kotlin.modules.appointmentmodule.cancelservice.CancelAppointmentEntityService
import com.privivio.cura.kotlin.modules.appointmentmodule.cancelservice.utils.CancellationHelper
import com.privivio.cura.kotlin.modules.appointmentmodule.cancelservice.validators.CancelAppointmentValidator
import com.privivio.cura.kotlin.valuesets.AppointmentTypeValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.AppointmentStatusEnum

class CancelSingleVisitAppointments(
    private val cancelAppointmentEntityService: CancelAppointmentEntityService,
    private val cancelReason: Coding
) : ICancelAppointments {

    /**
     * Type and status are checked before any lookup; if no encounter is found, its null id is
     * passed on to the procedure search.
     */
    override fun cancelAppointment(curaAppointment: CuraAppointment, entityTransaction: EntityTransaction) {

        CancelAppointmentValidator.validateAppointmentType(
            curaAppointment,
            AppointmentTypeValueSet.SINGLE_VISIT
        )
        CancelAppointmentValidator.validateAppointmentStatus(curaAppointment)

        val encounter = cancelAppointmentEntityService.searchEncounterForAppointment(curaAppointment.id)
        val procedures = cancelAppointmentEntityService.findAllProceduresForEncounter(encounter?.id)

        cancelAppointment(curaAppointment, cancelReason, encounter, procedures, entityTransaction)
        if (entityTransaction.isLocal())
            cancelAppointmentEntityService.save(entityTransaction)
    }

    override fun cancelAppointmentSeries(
        curaAppointmentSeries: CuraAppointmentSeries,
        curaFutureAppointments: List<CuraAppointment>,
        entityTransaction: EntityTransaction
    ) {
        CancelAppointmentValidator.validateAppointmentType(
            curaFutureAppointments.first(),
            AppointmentTypeValueSet.SINGLE_VISIT
        )

        curaAppointmentSeries.status = AppointmentStatusEnum.CANCELLED
        entityTransaction.update(curaAppointmentSeries)

        val futureAppointmentIds = curaFutureAppointments.map { it.id }
        // encountersMap is keyed by appointment idPart and proceduresMap by encounter idPart,
        // which is why the loop looks entries up by idPart; an appointment without an encounter
        // gets a null encounter and an empty procedure list.
        val encountersMap = cancelAppointmentEntityService.getEncounterMap(futureAppointmentIds)

        val proceduresMap = cancelAppointmentEntityService.getProceduresMap(encountersMap.values.map { it.id })

        for (appointment in curaFutureAppointments) {
            val encounter = encountersMap[appointment.id.idPart]
            val procedures = proceduresMap[encounter?.id?.idPart] ?: emptyList()
            // Encounter and procedures are looked up for every appointment, but only those passing
            // validateIfCanCancel are cancelled; the rest are skipped silently.
            if (CancelAppointmentValidator.validateIfCanCancel(appointment)) {
                cancelAppointment(appointment, cancelReason, encounter, procedures, entityTransaction)
            }
        }
        if (entityTransaction.isLocal())
            cancelAppointmentEntityService.save(entityTransaction)
    }

    private fun cancelAppointment(
        curaAppointment: CuraAppointment,
        cancelReason: Coding,
        encounter: CuraEncounter?,
        procedures: List<CuraProcedure>,
        entityTransaction: EntityTransaction
    ) {
        entityTransaction.addEntityCommand(
            CancellationHelper.setAppointmentCanceled(
                curaAppointment,
                cancelReason
            )
        )
        CancellationHelper.cancelFirstCitizen(curaAppointment, cancelReason)

        // For each activity, the first procedure whose codes include the activity's code
        val proceduresFromAppointment = curaAppointment.activities?.mapNotNull { activity ->
            procedures.firstOrNull { procedure -> procedure.code.coding?.any { coding -> coding.code == activity.code } == true }
        } ?: emptyList()

        // Example: activities coded A and B, with procedures P1 coded [A] and P2 coded [C], give
        // [P1], because B finds no match and is dropped. A procedure with a null coding list never
        // matches, since the null from any() is not true. Null activities give an empty list.
        CancellationHelper.cancelEncounterAndProcedures(encounter, proceduresFromAppointment, entityTransaction)
    }

}
