/*
 * Holds one planned arrival for an aid requisition: a required period plus two optional band
 * fields, one taken from a fixed value set and one held as a free coding.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.Period
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.depot.valuesets.AidRequisitionPlannedDeliveryBandValueSet
import kotlinx.serialization.Serializable

@Serializable
data class AidRequisitionPlannedArrival(
    override var id: String? = null,

    var period: Period,

    var band: AidRequisitionPlannedDeliveryBandValueSet? = null,

    var configurableBand: Coding? = null,

) : BasicElement {

    /**
     * The companion supplies the profile URL, name and id that the data service uses to identify
     * this element type.
     */
    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/x/AidRequisition/aidRequisitionPlannedArrival"
        override val fhirName: String = "aidRequisitionPlannedArrival"
        override val fhirId: String = "aidRequisitionPlannedArrival"
    }
}
