package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * Model class for: Cura Client Created Timestamp (clientCreatedTimestamp)
 *
 * Resource containing information about when some data was created, for which user, organization and organization practitioner role.
 *
 */
@Serializable
data class ClientCreatedTimestamp(
  override var id: String? = null,
  var instant: Instant,
  var user: Reference<out Entity>,
  var organization: Reference<CuraOrganization>? = null,
  var practitionerRole: Coding? = null,
) : BasicElement{

  /**
   * The companion supplies the profile, name and id used to treat this class as a FHIR element;
   * fhirName and fhirId share one value, so changing one alone makes them diverge.
   */
  companion object : EntityCompanion{
    override val fhirProfile: String = "http://curafhir.dk/x/meta/clientCreatedTimestamp"
    override val fhirName: String = "clientCreatedTimestamp"
    override val fhirId: String = "clientCreatedTimestamp"

  }
}
