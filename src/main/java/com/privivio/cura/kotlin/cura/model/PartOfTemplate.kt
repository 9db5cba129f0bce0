package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * Reference to an OrganizationalTaskTemplate
 */
@Serializable
data class PartOfTemplate(
	/**
	 * The server's unique id (if assigned)
	 */
	override var id: String? = null,
	/**
	 * Original end date and time
	 */
	var originalEndDateTime:LocalDateTime,
	/**
	 * Original start date and time
	 */
	var originalStartDateTime:LocalDateTime,
	/**
	 * Reference to the OrganizationalTaskTemplate
	 */
	var templateReference: Reference<OrganizationalTaskTemplate>,
): BasicElement {
	/**
	 * These values tie the type to its FHIR profile url. The name and id are the same string, so
	 * changing one without the other can break lookups that use either.
	 */
	companion object : EntityCompanion {
		override val fhirProfile: String = "http://curafhir.dk/x/CuraOrganizationalTask/partOfTemplate"
		override val fhirName: String = "partOfTemplate"
		override val fhirId: String = "partOfTemplate"
	}
}
