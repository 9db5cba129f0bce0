/*
 * Holds a discharge-summary diagnose with an optional main diagnose and an optional list of other
 * diagnoses. The EntityCompanion supplies the FHIR profile url, name and id used for this element.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
data class Diagnose(



		override var id: String? = null,


		var mainDiagnoseDetails : MainDiagnoseDetails? = null,


		var otherDiagnoseDetails : List<OtherDiagnoseDetails>? = null,


		) : BasicElement {

	companion object : EntityCompanion {
		override val fhirProfile = "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose"
		override val fhirName="diagnose"
		override val fhirId="diagnose"
	}
}
