/*
 * Holds one basic right as a serializable data class with an optional id, the list of permitted
 * operations and a profile Uri, plus a companion that supplies the FHIR profile, name and id
 * strings for it.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.valuesets.BasicRightOperationValueSet
import kotlinx.serialization.Serializable

@Serializable
data class BasicRight (
  override var id: String? = null,  // Logical id of this artifact
  var operation: List<BasicRightOperationValueSet>,
  var profile: Uri,
) : BasicElement{
  companion object : EntityCompanion {
    override val fhirProfile: String = "http://curafhir.dk/x/CuraSecurityRole/basicRight"
    override val fhirName: String = "basicRight"
    override val fhirId: String = "basicRight"
  }
}
