/*
 * Models a depot aid requisition's planned arrival as a required period, an optional band from a
 * fixed value set and an optional configurable coding, serializable through kotlinx.serialization.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.Period
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.valuesets.AidRequisitionPlannedDeliveryBandValueSet
import kotlinx.serialization.Serializable

@Serializable
data class DepotAidRequisitionPlannedArrival(
    override var id: String? = null,
    var period: Period,
    var band: AidRequisitionPlannedDeliveryBandValueSet? = null,
    var configurableBand: Coding? = null,
): BasicElement {
    companion object: EntityCompanion {
        /**
         * The mapper appends "/period", "/band" or "/configurableBand" to this profile to build
         * each extension url, both when reading and when writing.
         */
        override val fhirProfile: String = "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionPlannedArrival"
        override val fhirName: String = "depotAidRequisitionPlannedArrival"
        override val fhirId: String = "aidRequisitionPlannedArrival"
    }
}
