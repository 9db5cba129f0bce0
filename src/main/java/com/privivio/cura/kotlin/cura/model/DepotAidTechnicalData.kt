/*
 * Holds one technical data entry for a depot aid: an id and four optional fields. The companion
 * supplies its FHIR profile URL, name and id.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
data class DepotAidTechnicalData(
    override var id: String? = null,

    var property: String? = null,

    var sortingNumber: Int? = null,

    var unit: String? = null,

    var value: String? = null

) : BasicElement {

    /**
     * The profile URL is also the prefix of every field's extension URL in
     * DepotAidTechnicalDataMapper.
     */
    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/x/DepotAidKind/aidSupplierData/aidTechnicalData"
        override val fhirName: String = "depotAidTechnicalData"
        override val fhirId: String = "aidTechnicalData"
    }
}
