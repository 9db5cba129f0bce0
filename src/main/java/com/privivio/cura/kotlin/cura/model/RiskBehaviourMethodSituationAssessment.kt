package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.valuesets.RiskBehaviourColorValueSet
import kotlinx.serialization.Serializable

/**
 * A RiskBehaviourMethodSituationAssessment element.
 *
 * Simple extension object describing how a person assesses their method with reference to a specific situation.
 *
 * @property assessment The color assessment of the method in relation to the situation.
 * @property primary Whether this is the primary method.
 * @property situation The situation being assessed.
 */
@Serializable
data class RiskBehaviourMethodSituationAssessment(
    override var id: String? = null,
    var assessment: RiskBehaviourColorValueSet,
    var primary: Boolean,
    var situation: Coding
) : BasicElement {

    /**
     * The companion ties this type to its FHIR extension; fhirProfile must match the base of the
     * URLs the mapper writes and looks up, and fhirId is its last path segment.
     */
    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/x/RiskBehaviourAssessment/methodSituationAssessment"
        override val fhirName: String = "RiskBehaviourMethodSituationAssessment"
        override val fhirId: String = "methodSituationAssessment"
    }
}
