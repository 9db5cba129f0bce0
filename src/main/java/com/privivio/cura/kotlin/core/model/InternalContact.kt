/*
 * Serializable model that ties a required organization reference and a required practitioner
 * reference to an optional primary-contact flag, a responsibility text and a role.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import kotlinx.serialization.Serializable

@Serializable
data class InternalContact(
	override var id: String? = null,

	var organization: Reference<CuraOrganization>,

	var practitioner: Reference<CuraPractitioner>,

	var primaryContact: Boolean? = null,

	var responsibility: String? = null,

	var role: CodeableConcept? = null,
) : BasicElement {

	/**
	 * The companion supplies the FHIR profile and names used for this element.
	 */
	companion object : EntityCompanion {

		override val fhirProfile = "http://curafhir.dk/x/CuraCitizen/internalContact"
		/**
		 * fhirName and fhirId hold the same value.
		 */
		override val fhirName = "internalContact"
		override val fhirId = "internalContact"
	}
}
