/*
 * Holds a serializable proposed appointment with its time window, its own identifier and optional
 * references to a location and a responsible organization, and links it to FHIR metadata through
 * its companion.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.core.model.CuraLocation
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * Only end, start and tentativeAppointmentId must be given, while the rest default to null;
 * positional calls pass end before start.
 */
@Serializable
data class TentativeAppointment(
    override var id: String?=null,
    var end: kotlin.time.Instant,
    var start: kotlin.time.Instant,
    var tentativeAppointmentId: String,
    var location: Reference<CuraLocation>?=null,
    var orderDuration: List<Int>?=null,
    var responsibleOrganisation: Reference<CuraOrganization>?=null,

): BasicElement {
    /**
     * Supplies the FHIR profile, name and id to EntityCompanion at class level, not per instance.
     */
    companion object : EntityCompanion {
        override val fhirProfile: String="http://curafhir.dk/x/CuraAppointmentRota/tentativeAppointment"
        override val fhirName: String="tentativeAppointment"
        override val fhirId: String="tentativeAppointment"
    }

}
