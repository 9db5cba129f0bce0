/*
 * A serializable data holder for who last modified a depot aid requisition: an optional id plus
 * name, organization and role strings, all defaulting to null. Its companion supplies the profile
 * URL, type name and element id.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
data class DepotAidRequisition_LastModifiedBy(
  override var id: String? = null,
  var name: String? = null,
  var organization: String? = null,
  var role: String? = null
): BasicElement {
  companion object: EntityCompanion{
    override val fhirProfile: String
      get() = "http://curafhir.dk/x/DepotAidRequisition/lastModifiedBy"
    override val fhirName: String
      get() = "DepotAidRequisition_LastModifiedBy"
    override val fhirId: String
      get() = "lastModifiedBy"
  }
}
