/*
 * Holds a resource class name together with that resource's JSON kept as plain text. The companion
 * supplies the fixed FHIR name, profile url and id required by EntityCompanion.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
data class PayloadEntry(
    override var id: String? = null,
    var resourceClass: String,
    var resourceJson: String): BasicElement {
        companion object: EntityCompanion {
            override val fhirName: String get() = "payloadEntry"
            override val fhirProfile: String get() = "http://curafhir.dk/x/CuraIntMedicationBundle/payloadEntry"
            override val fhirId: String get() = "payloadEntry"
        }
}
