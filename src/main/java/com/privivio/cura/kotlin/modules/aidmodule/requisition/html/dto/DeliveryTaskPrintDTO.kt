/*
 * Mutable data holder for one delivery task's printable fields, serializable through both
 * kotlinx.serialization and Java serialization.
 */
package com.privivio.cura.kotlin.modules.aidmodule.requisition.html.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a no-argument constructor exists and kotlinx decoding tolerates
 * absent fields, leaving null or false.
 */
@Serializable
data class DeliveryTaskPrintDTO(
    var aidKind : AidKindPrintDTO? = null,
    var entitySequenceNumber: String? = null,
    var taskFailed : Boolean = false,
    var status : String? = null,
    var requiresAdjustment : Boolean = false,
    var adjustmentDescription : String? = null,
    var requiresPurchase: Boolean = false,
    var taggingOnly: Boolean = false,
    var ownedByAnotherMunicipality : Boolean = false,
    var municipalityName : String? = null,
    var orderedAidEntityId : Id? = null
) : java.io.Serializable {
}
