package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

/**
 * A cohabitant in a residence request, given by a required identifier and an optional name.
 */
@Serializable
data class Cohabitant(
        override var id: String? = null,
        var identifier: Identifier,
        var name: String? = null

): BasicElement
{
    // The profile URL, name and id tie this class to the cohabitant extension of the residence
    // request; the mapper's extension URLs start with this profile URL.
    companion object: EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/x/CuraResidenceRequest/cohabitant"
        override val fhirName = "cohabitant"
        override val fhirId = "cohabitant"
    }
}
