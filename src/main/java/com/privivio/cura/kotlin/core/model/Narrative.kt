/*
 * Holds a narrative with required div text and status, plus an optional id, and can be serialized.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.valuesets.dstu2.NarrativeStatusEnum
import kotlinx.serialization.Serializable

@Serializable
data class Narrative(
	override var id: String? = null,
	var div: String, var status: NarrativeStatusEnum
) : BasicElement {

	/**
	 * Supplies the FHIR profile url, name and id for this type through EntityCompanion.
	 */
	companion object : EntityCompanion {
		override val fhirProfile: String = "http://curafhir.dk/p/Narrative"
		override val fhirName: String = "Narrative"
		override val fhirId: String = "Narrative"
	}

}
