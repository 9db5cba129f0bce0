/*
 * Holds a delay reason as a coding plus the earliest start date, serializable and keyed by an
 * optional id.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

@Serializable
data class CuraDelayedReason(
  override var id: String? = null,
  var delayedReason: Coding,
  var earliestStartDate: LocalDate
) : BasicElement {


  /**
   * Supplies the profile, name and id strings that identify this entity type.
   */
  companion object: EntityCompanion {
    override val fhirProfile = "http://curafhir.dk/x/CuraDelayedReason"
    override val fhirName = "CuraDelayedReason"
    override val fhirId: String = "CuraDelayedReason"
  }
}
