/*
 * Models an aid-requisition contact as a serializable element whose id, name and telecom are all
 * optional and default to null.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.core.model.CuraContactPoint
import com.privivio.cura.kotlin.core.model.HumanName
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
data class AidRequisitionContact(
    override var id: String? = null,

    var name: HumanName? = null,

    var telecom: CuraContactPoint? = null
) : BasicElement {

    /**
     * These are the per-type identifiers that EntityCompanion requires; the name and id share one
     * string.
     */
    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/x/AidRequisition/aidRequisitionContact"
        override val fhirName: String = "aidRequisitionContact"
        override val fhirId: String = "aidRequisitionContact"
    }
}
