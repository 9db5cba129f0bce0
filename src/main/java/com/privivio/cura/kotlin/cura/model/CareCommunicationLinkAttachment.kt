/*
 * Holds a link attachment for a care communication as a serializable BasicElement, with a required
 * link URL and title plus an optional id and identifiers. The companion supplies the FHIR profile
 * url and name, and reuses the name as fhirId.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
data class CareCommunicationLinkAttachment(
     override var id: String? = null,


     var linkUrl: String,


     var title: String,


    var identifier: MutableList<Identifier>? = null,

    ) : BasicElement {

    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/x/careCommunicationLinkAttachment"
        override val fhirName = "careCommunicationLinkAttachment"
        override val fhirId = fhirName
    }


}
