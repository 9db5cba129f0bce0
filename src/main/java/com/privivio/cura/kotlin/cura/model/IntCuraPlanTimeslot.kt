/*
 * Serializable data model for a plan timeslot with start and end instants, a slot status and a
 * reference to its schedule. The companion supplies the FHIR identifiers that the default id and
 * schedule search include rely on.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.valuesets.dstu2.SlotStatusEnum
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class IntCuraPlanTimeslot(
    override var id: Id = Id.create(fhirName),
    var end: Instant, // tidspunkt der slutter
    var freeBusyType: SlotStatusEnum,
    var schedule: Reference<IntCuraPlanSchedule>,
    var start: Instant, // tidspunkt der starter
    var timeslotId: String,
    var comment: String? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/IntCuraPlanTimeslot"
        override val fhirId = "IntCuraPlanTimeslot"

        /**
         * Used by the default id in the constructor, so new timeslots are created with "Slot"
         * rather than fhirId.
         */
        override val fhirName: String = "Slot"

        /**
         * A new SearchInclude is built on each access, following the Slot schedule reference.
         */
        val INCLUDE_SCHEDULE: SearchInclude
            get() = SearchInclude("Slot:schedule")
    }

    /**
     * Built from the current id on each read, so it follows any later reassignment of id.
     */
    val reference: Reference<IntCuraPlanTimeslot>
        get() = Reference(id)
}
