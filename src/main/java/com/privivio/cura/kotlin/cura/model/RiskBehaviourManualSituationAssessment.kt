/*
 * Records a colour-valued assessment of a manually described situation, with a flag marking it
 * primary; the situation is kept as plain text, not a nested object.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.valuesets.RiskBehaviourColorValueSet
import kotlinx.serialization.Serializable

@Serializable
data class RiskBehaviourManualSituationAssessment(
    override var id: String? = null,
    var assessment: RiskBehaviourColorValueSet,
    var primary: Boolean,
    var situation: String
) : BasicElement {
    /**
     * Companion overrides EntityCompanion's profile, name and id strings; all three values are
     * fixed constants.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/x/RiskBehaviourAssessment/manualSituationAssessment"
        override val fhirName: String = "RiskBehaviourManualSituationAssessment"
        override val fhirId: String = "manualSituationAssessment"
    }
}
