/*
 * Models a serializable context element: a required reference to an entity, an optional secondary
 * reference and subreference string, and an optional id.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import kotlinx.serialization.Serializable

@Serializable
data class Context(
    override var id: String? = null,
    var reference: Reference<out Entity>,
    var secondaryReference: Reference<out Entity>? = null,
    var subreference: String? = null,
) : BasicElement {

    /**
     * The companion gives the element's profile URL, name and id as fixed constants.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/x/context"
        override val fhirName = "context"
        override val fhirId = "context"
    }
}
