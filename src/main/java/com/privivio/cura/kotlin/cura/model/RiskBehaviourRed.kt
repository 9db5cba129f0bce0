/*
 * Holds a red risk behaviour's id and its free-text actions and signs, while the companion gives
 * the profile, name and id for this entity type.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
data class RiskBehaviourRed(
    override var id: String? = null,
    var actions: String? = null,
    var signs: String? = null
) : BasicElement {

    companion object : EntityCompanion {
        /**
         * The mapper builds each extension url by adding /actions or /signs to this profile
         * string.
         */
        override val fhirProfile = "http://curafhir.dk/x/RiskBehaviourSet/redBehaviour"
        override val fhirName = "RiskBehaviourRed"
        override val fhirId = "redBehaviour"
    }
}
