package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
class ValueSet : CoreEntity {
    /**
     * The metadata lives on the companion so it can be read from the type itself, without an
     * instance.
     */
    companion object : EntityCompanion {
        /**
         * Canonical URL of the base ValueSet resource definition in the HL7 FHIR standard.
         */
        override val fhirProfile = "http://hl7.org/fhir/StructureDefinition/ValueSet"
        override val fhirName = "ValueSet"
        override val fhirId = "tbd"
    }

    private var id: Id? = null
    private var version: String? = null



    // One entry of a value set expansion; entries may nest further entries.
    @Serializable
    data class ExpansionContains (
        override var id : String? = null,
        var `abstract` : Boolean? = null,
        var code : String? = null,
        var contains : List<ExpansionContains>? = null,
        var display : String? = null,
        var system : Uri? = null,
        var version: String? = null
    ) : BasicElement
}
