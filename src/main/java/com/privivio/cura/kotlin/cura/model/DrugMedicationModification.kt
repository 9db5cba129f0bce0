/*
 * Models one flagged change to an external medication entry. It has a required external reference
 * id, plus an optional flag type and an optional name with strength, and its companion holds the
 * profile URL.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.valuesets.ExternalMedicationFlagTypeValueSet
import kotlinx.serialization.Serializable

@Serializable
data class DrugMedicationModification(

  override var id: String? = null,

  var externalReferenceId: String,

  var flagType: ExternalMedicationFlagTypeValueSet? = null,

  var nameWithStrength: String? = null

) : BasicElement {

  companion object : EntityCompanion {

    /**
     * Serves as the base of every extension url, with "/externalReferenceId", "/flagType" or
     * "/nameWithStrength" appended.
     */
    override val fhirProfile =
      "http://curafhir.dk/x/CuraExternalMedicationChangeFlag/drugMedicationModification"
    override val fhirName = "drugMedicationModification"
    override val fhirId = "drugMedicationModification"

  }
}
