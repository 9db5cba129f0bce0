/*
 * Models a serializable slot entity: an interval from start to end with a free/busy status, tied
 * to a CuraBusySchedule by reference, and a companion holding the profile, resource name and
 * search include used to query it.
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

/**
 * A new id is generated from the companion's fhirName unless one is supplied.
 */
@Serializable
data class CuraBusySlot(
    override var id: Id = Id.create(fhirName),
    var end: Instant,
    var freeBusyType: SlotStatusEnum,
    var schedule: Reference<CuraBusySchedule>,
    var start: Instant,
    var comment: String? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Rebuilt on each read, so it follows later changes to the mutable id.
     */
    val reference get() = Reference<CuraBusySlot>(id)

    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/p/CuraBusySlot"
        override val fhirName: String = "Slot"
        override val fhirId: String = "CuraBusySlot"

        // Yields "Slot:schedule", which asks a search to return each slot's referenced schedule
        // too.
        val INCLUDE_SCHEDULE: SearchInclude get() = SearchInclude("$fhirName:schedule")
    }
}
