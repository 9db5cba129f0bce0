/*
 * Holds one user role and the practitioner roles, as codings, that a resource follows up with by
 * default, in a form kotlinx.serialization can encode.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.valuesets.CuraUserRole
import kotlinx.serialization.Serializable

/**
 * Default follow up practitioner roles on a resource.
 */
@Serializable
data class DefaultFollowUpPractitionerRoles(
  override var id: String? = null,
  var userRole: CuraUserRole,
  var practitionerRoles: List<Coding>? = null
) : BasicElement {
  /**
   * Supplies the profile url, name and id for this element; the name and id equal the profile
   * url's final segment.
   */
  companion object : EntityCompanion {
    override val fhirProfile: String =
      "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/defaultFollowUpPractitionerRoles"
    override val fhirName: String = "defaultFollowUpPractitionerRoles"
    override val fhirId: String = "defaultFollowUpPractitionerRoles"
  }
}
