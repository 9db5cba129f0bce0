/*
 * Holds one status history entry: a required status string with an optional id, practitioner
 * author reference and authored time, plus FHIR identifiers in the companion.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

@Serializable
data class HistoryOfStatusChanges(
  override var id: String? = null,
  var status: String,
  var author: Reference<CuraPractitioner>? = null,
  var authored: LocalDateTime? = null,
) : BasicElement {
  companion object : EntityCompanion {
    /**
     * The mapper builds each extension URL by appending /status, /author or /authored to this
     * profile string.
     */
    override val fhirProfile: String =
      "http://curafhir.dk/x/UseOfForceQuestionnaire/historyOfStatusChanges"
    override val fhirName: String = "historyOfStatusChanges"
    override val fhirId: String = "historyOfStatusChanges"
  }
}
