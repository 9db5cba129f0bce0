/*
 * Holds a dentist's record as a serializable data class whose every property is mutable, nullable
 * and null by default. Its companion object supplies the FHIR profile URL, name and id through
 * EntityCompanion, so callers reach them through the class itself rather than an instance.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.core.model.CuraAddress
import com.privivio.cura.kotlin.core.model.CuraContactPoint
import com.privivio.cura.kotlin.core.model.HumanName
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.serializers.LocalDateTimeIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * Defaults on all properties let kotlinx.serialization decode input that omits any field, while
 * the explicit serializer renders dataEntererTime as ISO 8601 text.
 */
@Serializable
data class Dentist(
	override var id: String? = null,
	var address: CuraAddress? = null,
	var authorityName: String? = null,
	var dataEntererName: HumanName? = null,
	var dataEntererOrganizationName: String? = null,
	@Serializable(LocalDateTimeIso8601Serializer::class)
	var dataEntererTime: LocalDateTime? = null,
	var dataEntererType: String? = null,
	var identifier: String? = null,
	var phoneNumbers: List<CuraContactPoint>? = null,
	var practiceName: String? = null,
) : BasicElement {

	/**
	 * Fixed values shared by all dentists.
	 */
	companion object : EntityCompanion {
		override val fhirProfile: String = "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist"
		override val fhirName: String = "dentist"
		override val fhirId: String = "dentist"
	}
}
