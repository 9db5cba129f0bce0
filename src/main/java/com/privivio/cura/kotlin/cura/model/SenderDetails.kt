/*
 * Defines a serializable sender record with an optional id, identifier list and name, and a
 * companion giving the FHIR id, name and profile URL that SenderDetailsMapper uses.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

/**
 * SenderDetails contains the details about the sender.
 */
@Serializable
data class SenderDetails(
        override var id: String? = null,
        var identifier: List<Identifier>? = null,
        var name: String? = null
) : BasicElement {
    companion object : EntityCompanion {
        override val fhirId = "senderDetails"
        override val fhirName = "senderDetails"
        /**
         * SenderDetailsMapper appends "/name" and "/identifier" to this URL to form extension
         * urls, so changing it affects both reading and writing.
         */
        override val fhirProfile = "http://curafhir.dk/x/senderDetails"
    }
}
