/*
 * Builds the internal and citizen-facing name pair for an appointment, chosen by its type. Single
 * visits combine the description with the display values of the appointment's own activities.
 * Bookings, planned appointments and group sessions combine it with the supplied activity names.
 * Any other type uses the description for both, or empty text if it is missing.
 */
package com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice

import com.privivio.cura.kotlin.cura.model.CuraAppointment
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.ActivityNameDTO
import com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice.dto.AppointmentNameDTO
import com.privivio.cura.kotlin.valuesets.AppointmentTypeValueSet

class AppointmentActivityHelper {
    companion object {
        fun getAppointmentTitle(curaAppointment: CuraAppointment, activities:List<ActivityNameDTO>) : AppointmentNameDTO {
            // Booking, planned appointment and group session share one builder; the activities
            // argument is ignored for single visits and all other types.
            return when(curaAppointment.appointmentType) {
                AppointmentTypeValueSet.SINGLE_VISIT -> {
                    getAppointmentTitleSingleVisit(curaAppointment)
                }
                AppointmentTypeValueSet.BOOKING -> {
                    getAppointmentTitleRequest(curaAppointment, activities)
                }
                AppointmentTypeValueSet.PLANNED_APPOINTMENT -> {
                    getAppointmentTitleRequest(curaAppointment, activities)
                }
                AppointmentTypeValueSet.GROUP_SESSION -> {
                    getAppointmentTitleRequest(curaAppointment, activities)
                }
                else -> AppointmentNameDTO(curaAppointment.description ?: "", curaAppointment.description ?: "")
            }
        }

        // Single visits take their activity names from the appointment's own codings
        private fun getAppointmentTitleSingleVisit(curaAppointment: CuraAppointment) : AppointmentNameDTO {
            val appointmentName = curaAppointment.description
            // Display values are joined with ", "; a null activity list gives an empty string, so
            // the plain description is used for both names.
            val activities = curaAppointment.activities?.joinToString { it.display.toString() } ?: ""
            return if(activities.isNotEmpty()) {
                AppointmentNameDTO("$appointmentName: $activities", "$appointmentName: $activities")
            } else {
                AppointmentNameDTO(appointmentName, appointmentName)
            }
        }

        private fun getAppointmentTitleRequest(curaAppointment: CuraAppointment, activities:List<ActivityNameDTO>) : AppointmentNameDTO {
            val activityNames = activities.joinToString { it.name.toString() }
            // Avoids repeating the description: with description "Bath" and names [Bath] the name
            // is "Bath", while with [Bath, Meal] it is "Bath: Bath, Meal".
            val name = if(activityNames != curaAppointment.description) {
                "${curaAppointment.description}: $activityNames"
            } else {
                activityNames
            }
            // The citizen-facing name is only the joined activity names and never includes the
            // description.
            val citizenFacedNames = activities.joinToString { it.citizenFacedName.toString() }
            return AppointmentNameDTO(name, citizenFacedNames)
        }
    }
}
