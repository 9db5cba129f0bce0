/*
 * Data model for a housing owner, given as a coding, free text or an owner type. Its companion
 * supplies the FHIR profile url, name and id for this element.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.valuesets.HousingOwnerTypeValueSet
import kotlinx.serialization.Serializable

@Serializable
data class Owner(
	override var id: String? = null,
	var ownerCode: Coding? = null,
	var ownerString: String? = null,
	var ownerType: HousingOwnerTypeValueSet? = null
) : BasicElement {

	companion object : EntityCompanion {
		override val fhirProfile: String
			get() = "http://curafhir.dk/x/CuraHousingUnitLocation/owner"

		override val fhirName: String
			get() = "owner"

		override val fhirId: String
			get() = "owner"
	}
}
