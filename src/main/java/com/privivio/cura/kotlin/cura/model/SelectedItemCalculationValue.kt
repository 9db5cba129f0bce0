package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

/**
 * Both fields are required on the wire; a missing one fails mapping unless the invalid-entity
 * handler supplies a value.
 */
@Serializable
data class SelectedItemCalculationValue(
	override var id: String? = null,
	// Coding attached to this selected item.
	var mapping: Coding,
	// Value set id which this SelectedItemCalculationValue is part of.
	var valueSetId: String,
) : BasicElement {
	/**
	 * The profile URL prefixes the extension URLs that the mapper reads and writes for this
	 * entity's fields.
	 */
	companion object : EntityCompanion {
		override val fhirProfile = "http://curafhir.dk/x/CuraDynamicObservation/selectedItemCalculationValue"
		override val fhirName = "selectedItemCalculationValue"
		override val fhirId = "selectedItemCalculationValue"
	}
}
