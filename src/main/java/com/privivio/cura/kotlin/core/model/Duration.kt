/*
 * Holds a duration quantity with a numeric value, an optional comparator, unit, system and code;
 * every field is nullable and defaults to null, so any subset may be present.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.valuesets.dstu2.QuantityComparatorEnum
import kotlinx.serialization.Serializable

@Serializable
data class Duration(
    override var id : String? = null,
    var code : String? = null,

    var comparator : QuantityComparatorEnum? = null,

    var system : Uri? = null,

    var unit : String? = null,

    var value : Double? = null
) : BasicElement {

    /**
     * Static metadata for this type; fhirName and fhirId return the same string.
     */
    companion object : EntityCompanion
    {
        override val fhirProfile: String
            get() = "http://curafhir.dk/p/Duration"
        override val fhirName : String
            get() = "Duration"

        override val fhirId : String
            get() = "Duration"
    }
}
