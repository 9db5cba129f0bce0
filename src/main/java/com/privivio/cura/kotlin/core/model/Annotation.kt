/*
 * Defines a serializable note record with required text and an optional id, author (as a reference
 * or a plain string) and time; the companion supplies the FHIR profile, name and id for the type.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

@Serializable
data class Annotation(override var id: String? = null,
                      var text: String,
                      var authorReference: Reference<Entity>? = null,
                      var authorString:String? = null,
                      var time: LocalDateTime? = null) : BasicElement {
  /**
   * The companion object implements EntityCompanion, so these FHIR identifiers are reached through
   * the class itself rather than through an instance.
   */
  companion object : EntityCompanion {
    override val fhirProfile: String = "http://curafhir.dk/p/Annotation"
    override val fhirName: String = "Annotation"
    override val fhirId: String = "Annotation"
  }
}
