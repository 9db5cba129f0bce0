package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

/**
 * The reference of a medication order or prescription in the external medication system: its id
 * there and the version it was read in.
 */
@Serializable
data class ExternalReference(
    override var id: String? = null,
    var referenceId: String,
    var version: String,
) : BasicElement {
    /**
     * Each sub-extension url is this fhirProfile plus a suffix. For example,
     * ".../externalReference" + "/referenceId" gives the key that ExternalReferenceMapper writes
     * and looks up.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/x/externalReference"
        override val fhirName = "externalReference"
        override val fhirId = "externalReference"
    }
}
