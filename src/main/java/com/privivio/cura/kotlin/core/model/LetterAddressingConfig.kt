/*
 * Serializable settings for addressing a letter: a required response type plus an optional
 * response address and sender. The companion object provides the FHIR profile url, name and id for
 * EntityCompanion.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.valuesets.CommunicationRequestResponseTypeValueSet
import kotlinx.serialization.Serializable

@Serializable
data class LetterAddressingConfig(
    override var id: String? = null,
    var responseType: CommunicationRequestResponseTypeValueSet,
    var responseAddress: ResponseAddress? = null,
    var sender: Sender? = null
) : BasicElement {
    /**
     * Lets code that works through EntityCompanion look up this type's FHIR identifiers without an
     * instance.
     */
    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/x/letterAddressingConfig"
        override val fhirName: String = "letterAddressingConfig"
        override val fhirId: String = "letterAddressingConfig"
    }
}
