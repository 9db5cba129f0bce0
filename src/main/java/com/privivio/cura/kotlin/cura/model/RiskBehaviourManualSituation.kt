/*
 * Holds a manually described risk-behaviour situation as a serializable element: required free
 * text, an optional behaviour set, and an id defaulting to null.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
data class RiskBehaviourManualSituation(
    override var id: String? = null,
    var situation: String,
    var behaviours: RiskBehaviourSet? = null) : BasicElement {

    /**
     * Companion overrides the profile, name and id strings that EntityCompanion requires, fixed
     * for this type.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/x/RiskBehaviourProfile/manualSituation"
        override val fhirName = "RiskBehaviourManualSituation"
        override val fhirId = "manualSituation"
    }
}
