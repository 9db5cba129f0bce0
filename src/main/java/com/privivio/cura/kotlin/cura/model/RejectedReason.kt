/*
 * Models a rejection reason as a required coded reason, an optional free-text explanation and an
 * id that may be null.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
data class RejectedReason(
    override var id:String?=null,
    var reason:Coding,
    var explanation:String? = null
):BasicElement {
    /**
     * Supplies the fixed profile URL plus a name and an id, which are the same string, as the
     * EntityCompanion contract requires.
     */
    companion object: EntityCompanion {
        override val fhirProfile: String
            get() = "http://curafhir.dk/x/DepotAidRequisition/rejectedReason"
        override val fhirName: String
            get() = "rejectedReason"
        override val fhirId: String
            get() = "rejectedReason"
    }
}
