/*
 * Cancels booking-type appointments, singly or as the future appointments of a series, by queuing
 * entity commands on a shared EntityTransaction. Both public paths check the type and queue an
 * update that sets the linked granted procedure request back to REQUESTED. They then look up each
 * appointment's encounter and that encounter's procedure and pass them to the private
 * cancelAppointment, which queues the cancellation and hands both to CancellationHelper. The
 * transaction is saved here only when it is local; otherwise the caller owns committing it.
 */
package cancelservice.appointments

import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.cura.model.CuraAppointment
import com.privivio.cura.kotlin.cura.model.CuraAppointmentSeries
import com.privivio.cura.kotlin.cura.model.CuraEncounter
import com.privivio.cura.kotlin.cura.model.CuraGrantedProcedureRequest
import com.privivio.cura.kotlin.cura.model.CuraProcedure
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCommand
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityTransaction
import com.privivio.cura.kotlin.modules.appointmentmodule.cancelservice.CancelAppointmentEntityService
import com.privivio.cura.kotlin.modules.appointmentmodule.cancelservice.appointments.ICancelAppointments
import com.privivio.cura.kotlin.modules.appointmentmodule.cancelservice.utils.CancellationHelper
import com.privivio.cura.kotlin.modules.appointmentmodule.cancelservice.validators.CancelAppointmentValidator
import com.privivio.cura.kotlin.valuesets.AppointmentTypeValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.AppointmentStatusEnum
import com.privivio.cura.kotlin.valuesets.dstu2.ProcedureRequestStatusEnum

class CancelBookingAppointments(
        private var cancelAppointmentEntityService: CancelAppointmentEntityService,
        private var cancelReason: Coding) : ICancelAppointments {

    /**
     * Validation runs first, so an appointment of the wrong type or status is rejected before any
     * command is queued.
     */
    override fun cancelAppointment(curaAppointment: CuraAppointment, entityTransaction: EntityTransaction) {
        CancelAppointmentValidator.validateAppointmentType(curaAppointment, AppointmentTypeValueSet.BOOKING)
        CancelAppointmentValidator.validateAppointmentStatus(curaAppointment)
        entityTransaction.addEntityCommand(getAndUpdateGrantRequestProcedure(curaAppointment))

        // The encounter may be null; its null id is then passed to the procedure lookup, and both
        // values go to CancellationHelper as they are.
        val encounter = cancelAppointmentEntityService.searchEncounterForAppointment(curaAppointment.id)
        val procedure = cancelAppointmentEntityService.findProcedureForEncounter(encounter?.id)
        cancelAppointment(curaAppointment, cancelReason, encounter, procedure, entityTransaction)

        if (entityTransaction.isLocal()) {
            cancelAppointmentEntityService.save(entityTransaction)
        }
    }

    /**
     * Only the first future appointment is type-checked and used for the grant request; an empty
     * list makes first() throw before the series status is changed.
     */
    override fun cancelAppointmentSeries(curaAppointmentSeries: CuraAppointmentSeries, curaFutureAppointments: List<CuraAppointment>, entityTransaction: EntityTransaction) {
        CancelAppointmentValidator.validateAppointmentType(curaFutureAppointments.first(), AppointmentTypeValueSet.BOOKING)
        curaAppointmentSeries.status = AppointmentStatusEnum.CANCELLED
        entityTransaction.update(curaAppointmentSeries)

        // Encounters are keyed by appointment id part and procedures by encounter id part,
        // matching how the loop below looks them up.
        val encounterMap: Map<String, CuraEncounter> = cancelAppointmentEntityService.getEncounterMap(curaFutureAppointments.map { it.id })
        val procedureMap: Map<String, CuraProcedure> = cancelAppointmentEntityService.getProcedureMap(encounterMap.values.map { it.id })

        entityTransaction.addEntityCommand(getAndUpdateGrantRequestProcedure(curaFutureAppointments.first()))

        curaFutureAppointments.forEach {
            val encounter = encounterMap[it.id.idPart]
            val procedure = encounter?.id?.idPart?.let { idPart -> procedureMap[idPart] }
            // Appointments that fail this check are skipped without error, while the series itself
            // is already marked cancelled.
            if (CancelAppointmentValidator.validateIfCanCancel(it)) {
                cancelAppointment(it, cancelReason, encounter, procedure, entityTransaction)
            }
        }

        if (entityTransaction.isLocal()) {
            cancelAppointmentEntityService.save(entityTransaction)
        }
    }

    private fun cancelAppointment(curaAppointment: CuraAppointment, cancelReason: Coding, encounter: CuraEncounter?, procedure: CuraProcedure?, entityTransaction: EntityTransaction) {
        entityTransaction.addEntityCommand(CancellationHelper.setAppointmentCanceled(curaAppointment, cancelReason))
        CancellationHelper.cancelFirstCitizen(curaAppointment, cancelReason)
        CancellationHelper.cancelEncounterAndProcedure(encounter, procedure, entityTransaction)
    }

    /**
     * Takes the first participant with a non-null grant; first throws NoSuchElementException if no
     * participant has one. The request that is read is set to REQUESTED in memory and returned as
     * an update command for the caller to queue.
     */
    private fun getAndUpdateGrantRequestProcedure(curaAppointment: CuraAppointment): EntityCommand<CuraGrantedProcedureRequest> {
        return curaAppointment.participant.first { participant -> participant.grant != null }.run {
            cancelAppointmentEntityService.readGrandProcedure(this.grant!!.id).run {
                this.status = ProcedureRequestStatusEnum.REQUESTED
                EntityCommand.update(this)
            }
        }
    }
}
