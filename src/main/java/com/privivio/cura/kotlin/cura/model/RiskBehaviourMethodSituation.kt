/*
 * Holds one observed situation as a required coding with optional detected risk behaviours, and
 * exposes fixed FHIR metadata through its companion.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

/**
 * Situation has no default, so kotlinx.serialization requires it in decoded input.
 */
@Serializable
@Suppress("deprecation")
data class RiskBehaviourMethodSituation(
    override var id: String? = null,
    /**
     * Actual situation
     */
    var situation: Coding,
    /**
     * Detected Behaviours
     */
    var behaviours: RiskBehaviourSet? = null,
) : BasicElement {
    /**
     * Constants shared by every instance, read through EntityCompanion.
     */
    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/x/RiskBehaviourProfile/assessmentMethod/methodSituation"
        override val fhirName: String = "RiskBehaviourMethodSituation"
        override val fhirId: String = "methodSituation"
    }
}
