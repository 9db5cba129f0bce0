/*
 * RejectedReason is a serializable element holding a required coded reason, an optional free-text
 * explanation and an optional id.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
data class RejectedReason(
    override var id: String? = null,
    var reason: Coding,
    var explanation: String? = null
) : BasicElement {
    /**
     * The companion provides the profile url plus fhirName and fhirId, both "rejectedReason", that
     * the entity framework uses.
     */
    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/x/AidRequisition/rejectedReason"
        override val fhirName: String = "rejectedReason"
        override val fhirId: String = "rejectedReason"
    }
}
