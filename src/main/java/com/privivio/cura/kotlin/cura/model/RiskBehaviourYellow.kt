/*
 * Serializable record holding a yellow-level risk behaviour's optional actions and signs text
 * under an optional id, with a companion supplying the FHIR profile URL, resource name and id for
 * the entity layer.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
data class RiskBehaviourYellow(
    override var id: String? = null,

    var actions: String? = null,
    var signs: String? = null,
) : BasicElement {
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/x/RiskBehaviourSet/yellowBehaviour"
        override val fhirName = "RiskBehaviourYellow"
        override val fhirId = "yellowBehaviour"

        /**
         * Both createId overloads only delegate to the EntityCompanion defaults.
         */
        override fun createId(id: String): Id = super.createId(id)
        override fun createId(system: String, id: String): Id = super.createId(system, id)
    }
}
