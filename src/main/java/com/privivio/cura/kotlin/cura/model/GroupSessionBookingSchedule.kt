/*
 * Holds a serializable Bundle-typed schedule of group-session bookings, each Entry pairing a
 * CuraEntity resource with booking counts, the providing organization's name and optional dates.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.dstu2.BundleTypeEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

@Serializable
data class GroupSessionBookingSchedule(
    override var id: Id = Id.create(fhirName),
    var type: BundleTypeEnum,
    var entry: List<Entry>? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Recomputed on each read, so it always follows the current, mutable id.
     */
    val reference
        get() = Reference<GroupSessionBookingSchedule>(id)

    @Suppress("CompanionObjectInExtension")
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/GroupSessionBookingSchedule"
        override val fhirName = "Bundle"
        override val fhirId = "GroupSessionBookingSchedule"
    }

    /**
     * Unlike the schedule, an Entry's id may be null; both dates default to null.
     */
    @Serializable
    data class Entry(
        override var id: String? = null,
        var hasBookedAppointments: Boolean,
        var numberOfOccurrences: Int,
        var numberOfParticipants: Int,
        var providedByOrganizationName: String,
        var resource: CuraEntity,
        var lastAppointmentDate: LocalDateTime?=null,
        var nextDate: LocalDateTime?=null
    ) : BasicElement

}
