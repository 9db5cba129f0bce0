/*
 * Model for a specific recipient that may point to a care team, a practitioner, both or neither.
 * Its companion supplies the FHIR profile and name, and reuses the name as fhirId.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
data class StructuredSpecificRecipient(
	override var id: String? = null,
	var careComCareTeam: CareComCareTeam? = null,
	var careComPractitioner: CareComPractitioner? = null
) : BasicElement {
	companion object: EntityCompanion {
		override val fhirProfile = "http://curafhir.dk/x/structuredSpecificRecipient"
		override val fhirName = "structuredSpecificRecipient"
		override val fhirId = fhirName
	}


}
