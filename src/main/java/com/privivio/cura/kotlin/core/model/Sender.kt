/*
 * Model of a letter sender, holding a certificate file name and display text with an optional id,
 * and serialisable through kotlinx.serialization.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
data class Sender(
    override var id: String? = null,
    var certificateFileName: String,
    var display: String
) : BasicElement {

    /**
     * Supplies the FHIR name, profile url and id that EntityCompanion requires.
     */
    companion object : EntityCompanion {
        override val fhirName = "sender"

        override val fhirProfile = "http://curafhir.dk/x/letterAddressingConfig/sender"

        override val fhirId = "sender"
    }
}
