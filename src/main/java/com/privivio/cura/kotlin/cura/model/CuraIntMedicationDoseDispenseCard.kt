/*
 * Defines a serializable entity that holds Base64 content and its content type under the FHIR
 * resource name Binary with its own profile. The companion supplies these names, and `reference`
 * wraps the entity's id.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Base64Binary
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import kotlinx.serialization.Serializable

@Serializable
data class CuraIntMedicationDoseDispenseCard(
    override var id: Id = Id.create(fhirName),
    var content: Base64Binary,
    var contentType: String,
    override var meta: MetaInformation? = null
) : CuraEntity {
    val reference
        get() = Reference<CuraIntMedicationDoseDispenseCard>(id)

    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/p/CuraIntMedicationDoseDispenseCard"
        override val fhirName: String = "Binary"
        override val fhirId: String = "CuraIntMedicationDoseDispenseCard"

    }
}
