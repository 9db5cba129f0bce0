package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.core.model.CuraAddress
import com.privivio.cura.kotlin.core.model.CuraContactPoint
import com.privivio.cura.kotlin.core.model.HumanName
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.valuesets.EmergencyMunicipalityReferralRelativeRelationshipType
import kotlinx.serialization.Serializable

/**
 * Only personName and relationshipType lack defaults, so a serialized relative missing either
 * fails to decode, while id, address, personIdentifier and telSubscriber may be absent and stay
 * null.
 */
@Serializable
data class EmergencyMunicipalityReferralRelative(
    override var id: String? = null,
    // The name of the relative
    var personName: HumanName,
    // The relationship to the patient
    var relationshipType: EmergencyMunicipalityReferralRelativeRelationshipType,
    // The address of the relative
    var address: CuraAddress? = null,
    // A personal identifier of the relative
    var personIdentifier: String? = null,
    // A list of phone numbers
    var telSubscriber: List<CuraContactPoint>? = null
): BasicElement {
    /**
     * The companion supplies the profile URL, name and id that tie this class to its FHIR profile
     * through EntityCompanion.
     */
    companion object: EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/relative"
        override val fhirName = "EmergencyMunicipalityReferralRelative"
        override val fhirId = "relative"
    }
}
