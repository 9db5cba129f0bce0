/*
 * Holds a link's optional date, description and url, plus an id. Any field may be null. The
 * companion supplies the fixed profile url, name and id that identify its FHIR form.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

@Serializable
data class Link(
  override var id: String? = null,
  var date: LocalDateTime? = null,
  var description: String? = null,
  var url: Uri? = null,
) : BasicElement {
  companion object :
    EntityCompanion {
    override val fhirProfile = "http://curafhir.dk/x/link"
    override val fhirName: String = "link"
    override val fhirId: String = "link"
  }
}
