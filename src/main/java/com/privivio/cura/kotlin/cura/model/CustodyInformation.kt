/*
 * Holds one custody record as a kotlinx-serializable data class that implements BasicElement,
 * where relationshipDisplay is the only field without a default. Its EntityCompanion supplies the
 * FHIR profile, name and id for the type.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.core.model.HumanName
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

@Serializable
data class CustodyInformation (
    override var id: String? = null,

    var relationshipDisplay: String ,

    var cpr: String? = null,

    var dataEntererName: HumanName? = null,

    var dataEntererOrganizationName: String? = null,

    var dataEntererTime: LocalDateTime? = null,

    var dataEntererType: String? = null,

    var displayName: String? = null,

    var name: HumanName? = null
) : BasicElement {
    /**
     * These values belong to the type rather than to each instance, so they are not among the
     * serialized fields.
     */
    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/x/CuraIntPersonalDataCard/custodyInformation"
        override val fhirName: String = "custodyInformation"
        override val fhirId: String = "custodyInformation"
    }
}
