/*
 * Serializable holder for an id, one primary diagnosis and a list of secondary diagnoses, all
 * nullable and defaulting to null.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DiagnosisType(
    @SerialName("id") override var id: String? = null,
    @SerialName("primaryDiagnosis") var primaryDiagnosis: PrimaryDiagnosis? = null,
    @SerialName("secondaryDiagnoses") var secondaryDiagnoses: List<SecondaryDiagnoses>? = null,
) : BasicElement {

	/**
	 * Static FHIR identification: the profile URL, plus name and id strings that are both
	 * diagnosisType.
	 */
	companion object : EntityCompanion {
		override val fhirProfile = "http://curafhir.dk/x/diagnosisType"
		override val fhirName = "diagnosisType"
		override val fhirId = "diagnosisType"
	}
}
