/*
 * Holds one additional diagnose of an emergency municipality referral: an optional id, a required
 * Coding and a required description type. The mapper builds each extension url from the
 * companion's profile string, and fhirName names the entity in missing-field errors.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.valuesets.EmergencyMunicipalityReferralAdditionalDiagnoseDescriptionType
import kotlinx.serialization.Serializable

@Serializable
public data class EmergencyMunicipalityReferralAdditionalDiagnose(
	override var id: String? = null,
	var diagnose: Coding,
	var diagnoseDescType: EmergencyMunicipalityReferralAdditionalDiagnoseDescriptionType
) : BasicElement {

	public companion object : EntityCompanion {

		public override val fhirProfile: String =
			"http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/additionalDiagnose"

		public override val fhirName: String = "EmergencyMunicipalityReferralAdditionalDiagnose"

		public override val fhirId: String = "additionalDiagnose"
	}

}
