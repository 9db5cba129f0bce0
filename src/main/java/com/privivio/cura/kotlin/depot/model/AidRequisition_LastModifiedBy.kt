/*
 * Serializable element with a nullable id and three optional text fields: name, organization and
 * role.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Suppress("SpellCheckingInspection", "ArrayInDataClass")
@Serializable
data class AidRequisition_LastModifiedBy(
	override var id: String? = null,
	var name: String? = null,
	var organization: String? = null,
	var role: String? = null,
) : BasicElement {
	/**
	 * The companion gives the profile address, element name and short id that mark this type as a
	 * FHIR entity.
	 */
	companion object : EntityCompanion {
		override val fhirProfile = "http://curafhir.dk/x/AidRequisition/lastModifiedBy"
		override val fhirName = "AidRequisition_LastModifiedBy"
		override val fhirId = "lastModifiedBy"
	}
}
