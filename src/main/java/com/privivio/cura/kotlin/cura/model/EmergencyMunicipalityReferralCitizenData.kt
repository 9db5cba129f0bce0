/*
 * Holds a citizen's name, address, email, title and telephone contact points as a serializable
 * BasicElement, with FHIR profile metadata kept on the companion.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.core.model.CuraAddress
import com.privivio.cura.kotlin.core.model.CuraContactPoint
import com.privivio.cura.kotlin.core.model.HumanName
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

/**
 * personName has no default, so decoding fails when it is missing, while the other fields fall
 * back to null.
 */
@Serializable
data class EmergencyMunicipalityReferralCitizenData(
    override var id: String? = null,
    var personName: HumanName,
    var address: CuraAddress? = null,
    var emailIdentifier: CuraContactPoint? = null,
    var personTitle: String? = null,
    var telSubscriber: List<CuraContactPoint>? = null
) : BasicElement {
    /**
     * Implements EntityCompanion so the profile, id and name are read from the class without an
     * instance.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/citizenData"
        override val fhirId = "citizenData"
        override val fhirName: String = "EmergencyMunicipalityReferralCitizenData"
    }
}
