/*
 * A serializable green-level risk behaviour record, holding an id plus free-text actions and
 * signs.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
data class RiskBehaviourGreen(
    override var id: String? = null,
    var actions: String? = null,
    var signs: String? = null,
) : BasicElement {

    companion object : EntityCompanion {
        /**
         * Base for each extension url: the mapper appends "/signs" or "/actions", so changing it
         * affects both reading and writing.
         */
        override val fhirProfile = "http://curafhir.dk/x/RiskBehaviourSet/greenBehaviour"
        override val fhirId = "greenBehaviour"
        override val fhirName = "RiskBehaviourGreen"

    }
}
