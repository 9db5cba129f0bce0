/*
 * Holds stateless checks used when cancelling an appointment, all reachable through the companion
 * object. The validate methods that return nothing throw PlatformServiceException to stop the
 * cancellation. The methods that return a Boolean leave the decision to the caller. The only
 * shared data are the two constant lists below.
 */
package com.privivio.cura.kotlin.modules.appointmentmodule.cancelservice.validators

import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.cura.model.CuraAppointment
import com.privivio.cura.kotlin.cura.model.CuraEncounter
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice.AppointmentParticipantHelper
import com.privivio.cura.kotlin.valuesets.AppointmentTypeValueSet
import com.privivio.cura.kotlin.valuesets.AttendanceStatusType
import com.privivio.cura.kotlin.valuesets.dstu2.AppointmentStatusEnum

class CancelAppointmentValidator {

    companion object{
        /**
         * Appointments with either of these statuses are rejected by validateAppointmentStatus.
         * Any other status passes, including a null one, since contains finds no match for it.
         */
        private val INVALID_CANCELLATION_STATUSES: List<AppointmentStatusEnum> = listOf(AppointmentStatusEnum.FULFILLED, AppointmentStatusEnum.CANCELLED)
        private val APPOINTMENT_TYPES_WITH_REQUIRED_CITIZEN: List<AppointmentTypeValueSet> = listOf(AppointmentTypeValueSet.SINGLE_VISIT, AppointmentTypeValueSet.BOOKING, AppointmentTypeValueSet.ACUTE_APPOINTMENT, AppointmentTypeValueSet.EXTRA_APPOINTMENT)
        fun validateAppointmentStatus(curaAppointment: CuraAppointment){
            if(INVALID_CANCELLATION_STATUSES.contains(curaAppointment.status))
                throw PlatformServiceException("Cannot cancel started appointment ${curaAppointment.id.idPart}. Appointment status: ${curaAppointment.status}")
        }

        /**
         * The appointment's type must be one of the given types. If no types are passed, every
         * appointment is rejected.
         */
        fun validateAppointmentType(curaAppointment: CuraAppointment, vararg acceptedTypes: AppointmentTypeValueSet){
            if(acceptedTypes.contains(curaAppointment.appointmentType).not()) {
                throw PlatformServiceException("Can't handle ${curaAppointment.appointmentType} type of appointment for appointment ${curaAppointment.id.idPart}")
            }
        }

        fun validateCancelReasonExists(cancelResult: Coding?){
            if(cancelResult == null)
                throw PlatformServiceException("Reason can't be empty")
        }

        /**
         * Returns true when there is no encounter, or when its attendance status is unset or
         * UNKNOWN. Any recorded attendance makes it false.
         */
        fun validateIfCanUnroll(encounter: CuraEncounter?): Boolean{
            return encounter == null || encounter.attendanceStatus == AttendanceStatusType.UNKNOWN || encounter.attendanceStatus == null
        }

        /**
         * Returns true only while no delivery status has been set on the appointment.
         */
        fun validateIfCanCancel(appointment: CuraAppointment): Boolean{
            return appointment.deliveryStatus == null
        }

        /**
         * Returns true only for the four listed types when no citizen participant references are
         * found. Other types return false even when they have no citizens.
         */
        fun appointmentHasNoCitizens(curaAppointment: CuraAppointment): Boolean {
            return APPOINTMENT_TYPES_WITH_REQUIRED_CITIZEN.contains(curaAppointment.appointmentType) && AppointmentParticipantHelper.getCitizenParticipantRefs(curaAppointment).isEmpty()
        }
    }
}
