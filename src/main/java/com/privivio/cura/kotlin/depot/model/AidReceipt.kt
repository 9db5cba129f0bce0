/*
 * Models a serializable depot entity stored as a FHIR Basic resource and marked by a fixed
 * AidReceipt code, with a required timestamp and optional location, signature and metadata.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

@Serializable
data class AidReceipt(
    override var id: Id = Id.create(fhirName),
    val code: CodeableConcept =
        CodeableConcept(
            null,
            listOf(Coding(null, "AidReceipt", system = Uri("http://curafhir.dk/p")))
        ),
    var timestamp: LocalDateTime,
    var citizenLocation: CitizenLocation? = null,
    var signature: String? = null,
    override var meta: MetaInformation? = null
) : DepotEntity {
    /**
     * Rebuilt from id on every access, so it follows any later reassignment of the mutable id.
     */
    val reference: Reference<AidReceipt>
        get() = Reference(id)

    /**
     * fhirName also seeds the default id, so new instances get an id made from "Basic" rather than
     * from fhirId.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/AidReceipt"
        override val fhirName = "Basic"
        override val fhirId = "AidReceipt"
    }
}
