/*
 * Models a coded concept as an optional id, optional list of Coding entries and optional text, all
 * defaulting to null and serializable with kotlinx.serialization.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
data class CodeableConcept(override var id: String? = null,
                           var coding: List<Coding>? = null,
                           var text: String? = null
) : BasicElement {
    /**
     * Supplies fixed profile, name and id values through EntityCompanion, reachable from the class
     * name.
     */
    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/p/CodeableConcept"
        override val fhirName: String = "CodeableConcept"
        override val fhirId: String = "CodeableConcept"
    }
}
