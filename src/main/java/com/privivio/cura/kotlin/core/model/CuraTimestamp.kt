package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import kotlinx.serialization.Serializable
import kotlin.time.Instant

/**
 * Timestamp
 *
 * @property instant Instant of this timestamp
 * @property organization Organization related to this timestamp
 * @property practitioner Practitioner related to this timestamp
 * @property practitionerRole Role of the Practitioner for this timestamp
 * @property user User related to this timestamp
 */
@Serializable
data class CuraTimestamp(

  override var id: String? = null,

  var instant: Instant,

  var organization: Reference<CuraOrganization>? = null,

  var practitioner: Reference<CuraPractitioner>? = null,

  var practitionerRole: Coding? = null,

  var user: Reference<out Entity>? = null,

  ) : BasicElement {

  /**
   * The companion object implements EntityCompanion, so these FHIR identifiers are reached through
   * the type itself rather than through an instance.
   */
  companion object : EntityCompanion {
    /**
     * The profile URL, name and id are fixed per type, so every CuraTimestamp, whatever its field
     * values, reports the same three identifiers.
     */
    override val fhirProfile: String = "http://curafhir.dk/x/CuraTimestamp"
    override val fhirName: String = "CuraTimestamp"
    override val fhirId: String = "CuraTimestamp"
  }
}
