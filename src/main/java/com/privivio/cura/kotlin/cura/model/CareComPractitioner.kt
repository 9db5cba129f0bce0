/*
 * Models a serializable practitioner record with a name, a reference to an external organization
 * and an optional code, whose companion supplies the FHIR profile, name and id for this entity
 * type.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraExternalOrganization
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import kotlinx.serialization.Serializable

/**
 * Input may omit id and code, which then default to null, but must provide name and organization,
 * which have no defaults.
 */
@Serializable
data class CareComPractitioner(
	override var id: String? = null,
	var name: String,
	var organization: Reference<CuraExternalOrganization>,
	var code: CodeableConcept? = null
) : BasicElement {
	/**
	 * These values belong to the class, not to each instance, and fhirName and fhirId return the
	 * same string.
	 */
	companion object : EntityCompanion {
		override val fhirProfile: String
			get() = "http://curafhir.dk/x/careComPractitioner"
		override val fhirName: String
			get() = "careComPractitioner"
		override val fhirId: String
			get() = "careComPractitioner"
	}
}
