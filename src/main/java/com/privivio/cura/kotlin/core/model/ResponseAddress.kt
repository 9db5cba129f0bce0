/*
 * Serializable response address model with required code and display text and an optional id; its
 * companion gives the profile URL and name strings for this element.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
data class ResponseAddress(
    override var id: String? = null,
    var code: String,
    var display: String,
) : BasicElement {

    /**
     * fhirName and fhirId return the same string.
     */
    companion object : EntityCompanion{
        override val fhirProfile: String
            get() = "http://curafhir.dk/x/letterAddressingConfig/responseAddress"
        override val fhirName: String
            get() = "responseAddress"
        override val fhirId: String
            get() = "responseAddress"
    }
}
