/*
 * Serializable element holding an optional id and one optional green, red and yellow behaviour;
 * its companion gives the profile, name and id strings for the type.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
data class RiskBehaviourSet(
    override var id: String? = null,

    var greenBehaviour: RiskBehaviourGreen? = null,

    var redBehaviour: RiskBehaviourRed? = null,

    var yellowBehaviour: RiskBehaviourYellow? = null

) : BasicElement {
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/x/RiskBehaviourSet"
        override val fhirName = "RiskBehaviourSet"
        override val fhirId = "RiskBehaviourSet"
    }

}
