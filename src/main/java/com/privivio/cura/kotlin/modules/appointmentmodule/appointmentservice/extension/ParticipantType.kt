/*
 * The six participant kinds that the participant type extension can return.
 */
package com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice.extension

enum class ParticipantType {
    SUBJECT, DEVICE, MEETING_PLACE, USER, INITIAL_USER, HEALTHCARESERVICE
}
