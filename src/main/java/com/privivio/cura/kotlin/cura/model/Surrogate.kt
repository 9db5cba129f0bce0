/*
 * Holds a surrogate's id, name and title as a serializable entity whose companion supplies the
 * FHIR profile URL, name and id required by EntityCompanion.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
data class Surrogate(
    override var id: String? = null,
    var name: String,
    var title: String
) : BasicElement {
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/x/CuraConsent/surrogate"
        override val fhirName = "surrogate"
        override val fhirId = "surrogate"
    }
}
