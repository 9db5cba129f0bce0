/*
 * Holds a selection list calculation value made of an optional id, a list of Coding mappings and a
 * value set id. It is serializable with kotlinx.serialization and usable as a BasicElement.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
public data class SelectionListCalculationValue(
    override var id: String? = null,
    var mapping: List<Coding>,
    var valueSetId: String,

) : BasicElement {
    /**
     * Supplies the FHIR profile, name and id for this element through EntityCompanion; fhirName
     * and fhirId return the same string.
     */
    public companion object : EntityCompanion {
        override val fhirProfile: String
            get() = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/selectionListCalculationValue"

        override val fhirName: String
            get() = "selectionListCalculationValue"

        override val fhirId: String
            get() = "selectionListCalculationValue"

        /**
         * Both createId overloads pass their arguments unchanged to EntityCompanion's default
         * implementations.
         */
        override fun createId(id: String): Id {
            return super.createId(id)
        }

        override fun createId(id: String, withoutResource: String): Id {
            return super.createId(id, withoutResource)
        }
    }
}
