/*
 * Models a client-side update stamp: when the change happened and a reference to the user who made
 * it, plus an optional organization reference and practitioner role coding. The companion supplies
 * the FHIR profile URL, name and id for this element.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class ClientUpdatedTimestamp (
    override var id: String? = null,
    var instant: Instant,
    var user: Reference<out Entity>,
    var organization: Reference<CuraOrganization>? = null,
    var practitionerRole: Coding? = null
): BasicElement {
    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/x/meta/clientUpdatedTimestamp"
        override val fhirName: String = "clientUpdatedTimestamp"

        override val fhirId: String = "clientUpdatedTimestamp"
    }
}
