/*
 * Holds a dynamic observation formula element with an optional id, a required component string and
 * an optional formula, and is serializable with kotlinx.serialization.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
data class DynamicObservationFormula(
    override var id: String? = null,
    var component: String,
    var formula: String? = null
) : BasicElement {
    /**
     * The profile URL given here is also the prefix of the extension URLs the mapper reads and
     * writes.
     */
    companion object:EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/dynamicObservationFormula"
        override val fhirName: String = "dynamicObservationFormula"
        override val fhirId: String = "dynamicObservationFormula"
    }
}
