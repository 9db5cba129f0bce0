/*
 * Holds a timestamp, an organization reference, a practitioner reference and a role coding as one
 * serializable element, with its companion supplying the FHIR profile URL, name and id for this
 * type.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import kotlinx.serialization.Serializable
import kotlin.time.Instant

@Serializable
data class NoteUpdated(
    override var id: String? = null,
    var instant: Instant,
    var organization: Reference<CuraOrganization>,
    var practitionerRole: Coding,
    var user: Reference<CuraPractitioner>,
) : BasicElement {
    /**
     * The companion implements EntityCompanion, so this FHIR metadata is reachable from the type
     * without an instance; fhirName and fhirId carry the same value.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/x/CuraBand/noteUpdated"
        override val fhirName = "noteUpdated"
        override val fhirId = "noteUpdated"
    }
}
