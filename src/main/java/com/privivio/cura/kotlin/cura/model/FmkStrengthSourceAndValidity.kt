package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

/**
 * The Fmk strength source and validity
 *
 * @prop date The date
 * @prop source The source
 * @prop yearAndWeek The year and week
 * @constructor Create empty Fmk strength source and validity
 */
@Serializable
data class FmkStrengthSourceAndValidity
	(
	override var id: String? = null,
	var date: String? = null,
	var source: String? = null,
	var yearAndWeek: String? = null,
	) : BasicElement
{
	// Companion metadata naming this type's FHIR profile, name and id; the mapper's extension URLs
	// are built from this same profile URL with a field suffix.
	companion object : EntityCompanion
	{
		override val fhirProfile: String = "http://curafhir.dk/x/fmkStrengthSourceAndValidity"
		override val fhirName: String = "fmkStrengthSourceAndValidity"
		override val fhirId: String = "fmkStrengthSourceAndValidity"
	}
}
