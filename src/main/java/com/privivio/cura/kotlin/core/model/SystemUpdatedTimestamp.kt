/*
 * Models a timestamp entry that pairs an instant with a required user reference, plus an optional
 * organization reference and an optional practitioner-role coding. It is serializable, and its id
 * overrides the one from BasicElement.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class SystemUpdatedTimestamp(
    override var id: String? = null,

    var instant: Instant,

    var user: Reference<out Entity>,

    var organization: Reference<CuraOrganization>? = null,

    var practitionerRole: Coding? = null
): BasicElement {
    /**
     * Fixed profile URL, name and id, exposed through EntityCompanion and shared by all instances.
     */
    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/x/meta/systemUpdatedTimestamp"
        override val fhirName: String = "systemUpdatedTimestamp"
        override val fhirId: String = "systemUpdatedTimestamp"
    }
}
