/*
 * Holds one letter-template field, with its key, whether it is mandatory, its field type and
 * optional dropdown values, as a serializable element.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.valuesets.LetterTemplateFieldType
import kotlinx.serialization.Serializable

@Serializable
data class TemplateField(
	override var id: String? = null,

	var key: String,

	var mandatory: Boolean,

	var type: LetterTemplateFieldType,

	var dropdownFieldValue: List<DropdownFieldValue>? = null,

	) : BasicElement {

	/**
	 * Supplies the FHIR profile and names that identify this element type.
	 */
	companion object : EntityCompanion {
		override val fhirProfile = "http://curafhir.dk/x/CuraLetterTemplateBasic/templateField"
		override val fhirName = "templateField"
		override val fhirId = "templateField"
	}
}
