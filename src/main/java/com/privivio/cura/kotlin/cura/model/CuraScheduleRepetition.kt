/*
 * Models one schedule repetition, an optional id plus a required unsigned length, and gives its
 * profile URL, resource name and id key to the mapper.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
data class CuraScheduleRepetition(
    override var id: String? = null,
    var length: UInt
) : BasicElement {
    companion object : EntityCompanion {
        /**
         * The mapper appends "/length" to this URL to build the length extension's url.
         */
        override val fhirProfile: String = "http://curafhir.dk/x/DosageInstruction/repetition"
        override val fhirName: String = "CuraScheduleRepetition"
        override val fhirId: String = "repetition"
    }
}
