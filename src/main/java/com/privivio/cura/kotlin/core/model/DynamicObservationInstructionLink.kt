/*
 * Holds a serializable link made of display text and a URL, with an optional id, as a
 * BasicElement.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable data class DynamicObservationInstructionLink(
	override var id: String? = null,

	var instructionsLinkText: String,

	var instructionsLinkUrl: String,
): BasicElement {
	/**
	 * Supplies the profile URL, name and id constants that the EntityCompanion interface declares.
	 */
	companion object: EntityCompanion {
		override val fhirProfile = "http://curafhir.dk/x/DynamicObservationInstructionLink"
		override val fhirName = "DynamicObservationInstructionLink"
		override val fhirId = "DynamicObservationInstructionLink"
	}
}
