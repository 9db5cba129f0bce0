/*
 * Holds a serializable diagnosis record of code, date and text fields, whose companion object
 * supplies the profile URL, name and id for this entity type.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

/**
 * Every property is a nullable var defaulting to null, so an instance can start empty and be
 * filled field by field.
 */
@Serializable
data class OtherDiagnoseDetails(override var id: String? = null,
  // Code identifying a diagnosis
  var diagnoseCode: String? = null,
  // Date of the diagnosis
  var diagnoseDate: kotlinx.datetime.LocalDateTime? = null,
  var diagnoseDescriptionCode: String? = null,
  // Free text description of the diagnosis
  var diagnoseText: String? = null,
  var diagnoseTypeCode: String? = null
  ) : BasicElement {
  /**
   * fhirName and fhirId hold the same value.
   */
  companion object : EntityCompanion {
    override val fhirProfile: String = "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/otherDiagnoseDetails"
    override val fhirName: String = "otherDiagnoseDetails"
    override val fhirId: String = "otherDiagnoseDetails"
    /**
     * Both overloads only delegate to the interface's default implementations.
     */
    override fun createId(value: String) = super.createId(value)
    override fun createId(system: String, value: String) = super.createId(system, value)
  }
}
