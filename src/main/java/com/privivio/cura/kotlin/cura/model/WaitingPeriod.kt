/*
 * Data model for a waiting period: an optional id, a required period and a required coded reason,
 * serializable with kotlinx.serialization.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.Period
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
data class WaitingPeriod(
    override var id: String? = null,
    var period: Period,
    var reason: Coding
) : BasicElement {
    /**
     * The companion gives the type its FHIR profile URL, name and id.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/x/CuraRequest/waitingPeriod"
        override val fhirName = "waitingPeriod"
        override val fhirId = "waitingPeriod"
    }
}
