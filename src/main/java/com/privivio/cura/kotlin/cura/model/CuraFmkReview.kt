/*
 * Holds a review record with an id, complete and display strings and a date-time stamp, as a
 * serializable BasicElement; the companion supplies its FHIR profile url and names.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.serializers.LocalDateTimeIso8601Serializer
import kotlinx.serialization.Serializable

@Serializable
data class CuraFmkReview(
	override var id: String? = null,
	var complete: String? = null,
	@Serializable(LocalDateTimeIso8601Serializer::class)
	var dateStamp: LocalDateTime? = null,
	var display: String? = null
):BasicElement {

	companion object: EntityCompanion {

		override val fhirProfile: String = "http://curafhir.dk/x/CuraFmkReview"
		override val fhirName: String = "CuraFmkReview"
		override val fhirId: String = "CuraFmkReview"

	}
}
