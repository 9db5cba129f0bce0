/*
 * Holds a risk-behaviour assessment method as one required coded method and an optional list of
 * method situations, serializable with kotlinx.serialization.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
data class RiskBehaviourAssessmentMethod(override var id: String? = null,
                                         var method: Coding,
                                         var methodSituation: List<RiskBehaviourMethodSituation>? = null) : BasicElement {
  companion object : EntityCompanion {
    /**
     * This profile URL is also the prefix of every extension URL that the mapper reads and writes.
     */
    override val fhirProfile: String = "http://curafhir.dk/x/RiskBehaviourProfile/assessmentMethod"
    override val fhirName: String = "RiskBehaviourAssessmentMethod"
    override val fhirId: String = "assessmentMethod"
  }
}
