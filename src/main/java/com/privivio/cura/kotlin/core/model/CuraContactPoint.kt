/*
 * Holds a contact point as a serializable data class whose fields are all optional and mutable.
 * Its companion supplies the FHIR profile, base type name and profile id used to identify this
 * model.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.valuesets.dstu2.ContactPointSystemEnum
import com.privivio.cura.kotlin.valuesets.dstu2.ContactPointUseEnum
import kotlinx.serialization.Serializable

@Serializable
public data class CuraContactPoint(
  override var id: String? = null,
  public var period: Period? = null,
  public var rank: UInt? = null,
  public var system: ContactPointSystemEnum? = null,
  public var use: ContactPointUseEnum? = null,
  public var value: String? = null,
) : BasicElement {
  /**
   * Links this type to FHIR: the base resource name is ContactPoint, and the profile id matches
   * the profile URL's last segment.
   */
  public companion object : EntityCompanion {
    override val fhirProfile: String = "http://curafhir.dk/p/CuraContactPoint"

    override val fhirName: String = "ContactPoint"

    override val fhirId: String = "CuraContactPoint"
  }
}
