/*
 * Serializable data holder for a depot aid requisition contact, made of an optional id, a human
 * name and a contact point, all nullable and null by default.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.core.model.CuraContactPoint
import com.privivio.cura.kotlin.core.model.HumanName
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
data class DepotAidRequisitionContact (
  override var id: String? = null,
  var name: HumanName? = null,
  var telecom: CuraContactPoint? = null
): BasicElement {
  
  /**
   * Supplies the profile URL, name and id strings that EntityCompanion requires, each returned by
   * a getter as a fixed value.
   */
  companion object : EntityCompanion {
    override val fhirProfile: String
      get() = "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionContact"
    override val fhirName: String
      get() = "depotAidRequisitionContact"
    override val fhirId: String
      get() = "aidRequisitionContact"
  }
}
