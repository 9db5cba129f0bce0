/*
 * Holds a citizen's name, address, email, title and telephone contacts as one serializable
 * referral element, with a companion that gives its profile, name and id as entity metadata.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.core.model.CuraAddress
import com.privivio.cura.kotlin.core.model.CuraContactPoint
import com.privivio.cura.kotlin.core.model.HumanName
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

/**
 * personName has no default, so decoding fails without it; the other fields become null when
 * absent.
 */
@Serializable
data class CuraMunicipalityReferralCitizenData(
    override var id: String? = null,
    // Required persons name
    var personName: HumanName,
    var address: CuraAddress? = null,
    var emailIdentifier: CuraContactPoint? = null,
    var personTitle: String? = null,
    var telephoneSubscriber: List<CuraContactPoint>? = null
) : BasicElement {
    /**
     * Serves as the EntityCompanion, so this metadata is reachable from the class without an
     * instance.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/x/CuraMunicipalityReferral/citizenData"
        override val fhirName = "CuraMunicipalityReferralCitizenData"
        override val fhirId = "citizenData"
    }
}
