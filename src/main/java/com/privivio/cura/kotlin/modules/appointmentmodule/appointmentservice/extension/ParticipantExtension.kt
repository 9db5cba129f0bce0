/*
 * Maps a participant's id string to a ParticipantType through an exact, case-sensitive match on
 * six ids. Any other id, such as "Subject" or "initialUser", throws PlatformServiceException, so
 * callers must expect the getter to fail.
 */
package com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice.extension

import com.privivio.cura.kotlin.cura.model.CuraAppointment
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException

val CuraAppointment.Participant.type: ParticipantType
    get() {
        return when (this.id) {
            "subject" -> ParticipantType.SUBJECT
            "meetingPlace" -> ParticipantType.MEETING_PLACE
            "device" -> ParticipantType.DEVICE
            "user" -> ParticipantType.USER
            "healthcareService" -> ParticipantType.HEALTHCARESERVICE
            "initialuser" -> ParticipantType.INITIAL_USER
            else -> throw PlatformServiceException("""${this.id}not a valid participant type""")
        }
    }
