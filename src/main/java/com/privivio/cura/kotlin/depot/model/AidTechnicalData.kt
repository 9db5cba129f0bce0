/*
 * Holds one aid technical data record: a nullable id, property, sorting number, unit and value. It
 * is serializable, and its companion supplies the FHIR profile and names.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
data class AidTechnicalData(
        override var id: String? = null,
        var property: String? = null,
        var sortingNumber: Int? = null,
        var unit: String? = null,
        var value: String? = null,
) : BasicElement {
    /**
     * The mapper's extension URLs are this profile followed by a field suffix, so changing the
     * profile means changing those URLs as well.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/x/AidKind/aidSupplierData/aidTechnicalData"
        override val fhirName = "aidTechnicalData"
        override val fhirId = "aidTechnicalData"
    }
}
