/*
 * Holds a repeating time schedule definition: a frequency, an initial offset and its time blocks,
 * all required. The companion gives the profile and names used to map it to and from FHIR.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
data class TimeFrequencyDef(
    override var id: String? = null,
    var frequency : Int,
    var initialOffset : Int,
    var timeBlockDef : List<TimeBlockDef>
) : BasicElement {
    /**
     * These FHIR identifiers belong to the type rather than to any instance, so they are kept in
     * the companion.
     */
    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef"
        override val fhirName: String = "timeFrequencyDef"
        override val fhirId: String = "timeFrequencyDef"
    }
}
