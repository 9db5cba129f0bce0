/*
 * Holds a range as optional low and high quantities. Both are mutable and nullable, so either
 * bound can be absent. The companion supplies the FHIR profile, name and id used for this type.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
data class Range(
    override var id: String? = null,
    var high: SimpleQuantity? = null,
    var low: SimpleQuantity? = null
) : BasicElement {
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/Range"
        override val fhirName = "Range"
        override val fhirId = "Range"
    }
}
