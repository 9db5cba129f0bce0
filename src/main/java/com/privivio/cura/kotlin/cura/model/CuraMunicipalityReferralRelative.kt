/*
 * Models a relative listed in a municipality referral: a required name and relationship type, an
 * optional address and identifier, and fixed FHIR metadata reachable through the class itself.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.core.model.CuraAddress
import com.privivio.cura.kotlin.core.model.HumanName
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.valuesets.MunicipalityReferralRelativeRelationshipType
import kotlinx.serialization.Serializable

@Serializable
data class CuraMunicipalityReferralRelative(
    override var id: String? = null,
    var personName: HumanName,
    var relationshipType: MunicipalityReferralRelativeRelationshipType,
    var address: CuraAddress? = null,
    var personIdentifier: String? = null,
) : BasicElement {

    /**
     * The companion implements EntityCompanion, so these values are read from the class name, not
     * from an instance.
     */
    companion object : EntityCompanion {

        /**
         * Each getter returns a fixed string and stores no backing field.
         */
        override val fhirProfile: String
            get() = "http://curafhir.dk/x/CuraMunicipalityReferral/relative"

        override val fhirName: String
            get() = "CuraMunicipalityReferralRelative"

        override val fhirId: String
            get() = "relative"
    }
}
