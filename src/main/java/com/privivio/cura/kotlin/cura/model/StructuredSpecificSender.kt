/*
 * A serializable entity with an optional id, care team and practitioner; its companion attaches
 * fixed FHIR profile, name and id strings.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
data class StructuredSpecificSender(
        override var id: String? = null,
        var careComCareTeam: CareComCareTeam? = null,
        var careComPractitioner: CareComPractitioner? = null
) : BasicElement {

    /**
     * The companion implements EntityCompanion, so these FHIR strings belong to the class itself
     * rather than to any instance.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/x/structuredSpecificSender"
        override val fhirName = "structuredSpecificSender"
        override val fhirId = "structuredSpecificSender"
    }

}
