/*
 * Holds the recipient of a depot aid requisition: an optional id, a required human name and an
 * optional contact point.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.core.model.CuraContactPoint
import com.privivio.cura.kotlin.core.model.HumanName
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion

@kotlinx.serialization.Serializable
data class DepotAidRequisitionRecipient (
  override var id : String? = null,
  var name: HumanName,
  var telecom: CuraContactPoint? = null,
) : BasicElement{
  companion object : EntityCompanion {
    /**
     * The mapper's extension URLs are this profile followed by /name or /telecom.
     */
    override val fhirProfile = "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionRecipient"
    override val fhirName = "depotAidRequisitionRecipient"
    override val fhirId = "aidRequisitionRecipient"
  }
}
