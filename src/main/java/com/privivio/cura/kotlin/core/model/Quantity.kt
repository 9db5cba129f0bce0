/*
 * Holds a measured amount with its comparator, unit and coding system, all optional, and is
 * serializable. The companion supplies fixed FHIR metadata.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.valuesets.dstu2.QuantityComparatorEnum
import kotlinx.serialization.Serializable

@Serializable
data class Quantity(
    override var id: String? = null,
	var code : String? = null,
	var comparator : QuantityComparatorEnum? = null,
	var system : Uri? = null,
	var unit : String? = null,
	var value : Double? = null

) : BasicElement {
    /**
     * Each property is a getter that returns a constant, and fhirName and fhirId hold the same
     * text.
     */
    companion object : EntityCompanion {
		override val fhirProfile : String get() = "http://curafhir.dk/p/Quantity"
        override val fhirName : String get() = "Quantity"
        override val fhirId : String get() = "Quantity"
    }
}
