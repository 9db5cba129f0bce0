/*
 * Holds one follow-up result as a FHIR Basic. code, performedDate, result, subject and topic are
 * required, and reason is optional free text. result is a single Coding, not a CodeableConcept,
 * and performedDate is a LocalDate without a time. topic is typed only as a CuraEntity reference,
 * so any Cura resource may be assigned.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * The CuraFollowupOutput profile, a FHIR Basic. Its fields, their types and which of them are
 * required follow CuraFollowupOutputMapper, which reads and writes them.
 */
@Serializable
data class CuraFollowupOutput(
    override var id: Id = Id.create(fhirName),
    var code: CodeableConcept,
    var performedDate: LocalDate,
    var result: Coding,
    var subject: Reference<CuraCitizen>,
    var topic: Reference<CuraEntity>,
    var reason: String? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Read-only view built from id on each access.
     */
    val reference: Reference<CuraFollowupOutput> get() = Reference(id)

    /**
     * fhirName "Basic" is a generic resource name, so fhirId and fhirProfile carry this type's
     * identity.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraFollowupOutput"
        override val fhirName = "Basic"
        override val fhirId = "CuraFollowupOutput"
    }
}
