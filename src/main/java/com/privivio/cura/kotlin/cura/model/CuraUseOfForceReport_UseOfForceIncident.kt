/*
 * Holds one timed incident of a use-of-force report as a serializable element, with its start,
 * end, practitioner reference and optional id and comment, and a companion that supplies its FHIR
 * identifiers.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * Start, end and practitioner have no defaults, so decoding fails when any is missing.
 */
@Serializable
data class CuraUseOfForceReport_UseOfForceIncident(
    override var id: String? = null,
    var end: LocalDateTime,
    var practitioner: Reference<CuraPractitioner>,
    var start: LocalDateTime,
    var comment: String? = null
):BasicElement{
  /**
   * These identifiers belong to the type, not to each instance.
   */
  companion object: EntityCompanion {
    override val fhirProfile: String =
    "http://curafhir.dk/x/CuraUseOfForceReport/incident"
    override val fhirName: String =
    "CuraUseOfForceReport_UseOfForceIncident"
    override val fhirId: String=
    "incident"
  }
}
