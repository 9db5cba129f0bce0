/*
 * Holds an optional id together with a latitude and longitude, as a serializable element.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
data class CitizenLocation(
    override var id: String? = null,
    var latitude: Double,
    var longitude: Double
) : BasicElement {
    /**
     * The companion supplies the FHIR profile, resource name and id that identify this element
     * type.
     */
    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/x/AidReceipt/citizenLocation"
        override val fhirName: String = "citizenLocation"
        override val fhirId: String = "citizenLocation"
    }
}
