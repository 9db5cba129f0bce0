/*
 * Static helpers that mark appointments, encounters, procedures and citizen participants as
 * cancelled or declined by mutating the passed models in place. The appointment setters return an
 * EntityCommand.update for the caller to run, while the other helpers queue updates on a given
 * EntityTransaction. Encounters become CANCELLED with UNKNOWN attendance, and procedures become
 * COMPLETED with notPerformed set. Declining marks every participant entry matching the citizen id
 * as DECLINED, with the reason chosen by a caller-supplied function.
 */
package com.privivio.cura.kotlin.modules.appointmentmodule.cancelservice.utils

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.cura.model.CuraAppointment
import com.privivio.cura.kotlin.cura.model.CuraEncounter
import com.privivio.cura.kotlin.cura.model.CuraProcedure
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCommand
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityTransaction
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice.AppointmentParticipantHelper.Companion.getCitizenParticipantRefs
import com.privivio.cura.kotlin.modules.appointmentmodule.cancelservice.validators.CancelAppointmentValidator.Companion.validateIfCanCancel
import com.privivio.cura.kotlin.valuesets.AttendanceStatusType
import com.privivio.cura.kotlin.valuesets.dstu2.AppointmentStatusEnum
import com.privivio.cura.kotlin.valuesets.dstu2.EncounterStateEnum
import com.privivio.cura.kotlin.valuesets.dstu2.ParticipationStatusEnum
import com.privivio.cura.kotlin.valuesets.dstu2.ProcedureStatusEnum

internal class CancellationHelper {

    companion object {
        /**
         * Cancels without the validateIfCanCancel check that setAppointmentCanceled applies.
         */
        fun setAppointmentCanceledForced(curaAppointment: CuraAppointment, cancelReason: Coding): EntityCommand<CuraAppointment> {
            curaAppointment.status = AppointmentStatusEnum.CANCELLED
            curaAppointment.reasonCancelled = cancelReason
            return EntityCommand.update(curaAppointment)
        }

        /**
         * When the check fails, a PlatformServiceException is thrown and the appointment is left
         * unmodified.
         */
        fun setAppointmentCanceled(curaAppointment: CuraAppointment, cancelReason: Coding): EntityCommand<CuraAppointment> {
            if (validateIfCanCancel(curaAppointment)) {
                curaAppointment.status = AppointmentStatusEnum.CANCELLED
                curaAppointment.reasonCancelled = cancelReason
                return EntityCommand.update(curaAppointment)
            } else {
                throw PlatformServiceException("Can't cancel appointment ${curaAppointment.id.idPart} because it has been delivered")
            }
        }

        /**
         * Only the first citizen participant ref gets the reason, and its status is not changed.
         * If there is no citizen ref, first() throws NoSuchElementException.
         */
        fun cancelFirstCitizen(curaAppointment: CuraAppointment, cancelReason: Coding) {
            getCitizenParticipantRefs(curaAppointment).first().apply {
                this.reasonCancelled = cancelReason
            }
        }

        fun declineCitizenForUnrollingFromGroupSessionAppointment(appointment: CuraAppointment, citizenId: Id, cancelReason: Coding, entityTransaction: EntityTransaction) {
            // Always overwrites any reason already on the participant.
            val curaAppointment = declineCitizen(appointment, citizenId) { cancelReason }
            entityTransaction.update(curaAppointment)
        }

        fun declineCitizenForCancellingGroupSessionAppointment(appointment: CuraAppointment, citizenId: Id, cancelReason: Coding, entityTransaction: EntityTransaction) {
            // Keeps a reason the participant already has and uses cancelReason only as a fallback.
            // A participant already cancelled for illness keeps that reason, while one with none
            // gets the new reason.
            val curaAppointment = declineCitizen(appointment, citizenId) { it.reasonCancelled ?: cancelReason }
            entityTransaction.update(curaAppointment)
        }

        /**
         * Handles a single procedure. Nothing is queued when the encounter is null, even if a
         * procedure is given.
         */
        fun cancelEncounterAndProcedure(encounter: CuraEncounter?, procedureForEncounter: CuraProcedure?, entityTransaction: EntityTransaction) {
            if (encounter != null) {
                entityTransaction.update(cancelEncounter(encounter))
                if (procedureForEncounter != null) {
                    entityTransaction.update(cancelProcedure(procedureForEncounter))
                }
            }
        }

        /**
         * List variant of the above, where a null or empty list cancels only the encounter.
         */
        fun cancelEncounterAndProcedures(encounter: CuraEncounter?, proceduresForEncounter: List<CuraProcedure>?, entityTransaction: EntityTransaction) {
            if (encounter != null) {
                entityTransaction.update(cancelEncounter(encounter))
                proceduresForEncounter?.forEach {
                    entityTransaction.update(cancelProcedure(it))
                }
            }
        }

        /**
         * Mutates and returns the same instance so the call can be passed straight to update.
         */
        fun cancelEncounter(encounter: CuraEncounter): CuraEncounter {
            encounter.apply {
                this.status = EncounterStateEnum.CANCELLED
                this.attendanceStatus = AttendanceStatusType.UNKNOWN
            }
            return encounter
        }

        /**
         * A cancelled procedure is expressed as COMPLETED with notPerformed true, not as a
         * separate cancelled status.
         */
        private fun cancelProcedure(procedure: CuraProcedure): CuraProcedure {
            procedure.apply {
                this.status = ProcedureStatusEnum.COMPLETED
                this.notPerformed = true
            }
            return procedure
        }

        /**
         * Declines every entry matching the citizen's idPart, not just the first. Each matching
         * entry is passed to the lambda, so the caller can derive the reason from its current
         * state. The same appointment instance is returned.
         */
        private fun declineCitizen(appointment: CuraAppointment, citizenId: Id, determineCancelReason: (CuraAppointment.Participant) -> Coding): CuraAppointment {
            appointment.participant.forEach {
                if (it.actor?.id?.idPart == citizenId.idPart) {
                    it.apply{
                        this.status = ParticipationStatusEnum.DECLINED
                        this.reasonCancelled = determineCancelReason(it)
                    }
                }
            }
            return appointment
        }
    }

}
