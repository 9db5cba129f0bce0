/*
 * Holds who created something and when: an instant, a reference to the creating user entity, and
 * optionally an organization reference and a practitioner role coding.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class SystemCreatedTimestamp(
    override var id: String? = null,
    var instant: Instant,
    var user: Reference<out Entity>,
    var organization: Reference<CuraOrganization>? = null,
    var practitionerRole: Coding? = null
) : BasicElement {
    /**
     * The companion supplies the FHIR profile, name and id by which this element type is
     * identified as an entity.
     */
    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/x/meta/systemCreatedTimestamp"
        override val fhirName: String = "systemCreatedTimestamp"
        override val fhirId: String = "systemCreatedTimestamp"
    }
}
