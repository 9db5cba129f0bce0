/*
 * Holds one use-of-force report as a mutable, serializable entity. The five non-null fields
 * without defaults (code, end, start, subject and useOfForceApplication) must be passed at
 * construction, while attachments, description, incidents, the active flag and meta start as null.
 * The companion's identifiers name the FHIR resource and profile, and the reference property lets
 * other entities point at the report by its current id.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.Attachment
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The CuraUseOfForceReport profile, a FHIR Basic. Its fields, their types and which of them are
 * required follow CuraUseOfForceReportMapper, which reads and writes them.
 */
@Serializable
data class CuraUseOfForceReport(
    override var id: Id = Id.create(fhirName),
    var code: CodeableConcept,
    var end: LocalDateTime,
    var start: LocalDateTime,
    var subject: Reference<CuraCitizen>,
    var useOfForceApplication: Reference<CuraUseOfForceApplication>,
    var attachment: List<Attachment>? = null,
    var description: String? = null,
    var incident: List<CuraUseOfForceReport_UseOfForceIncident>? = null,
    var reportActive: Boolean? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Built anew from the current id on every read, so after id is reassigned the reference
     * follows it.
     */
    val reference: Reference<CuraUseOfForceReport> get() = Reference(id)

    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraUseOfForceReport"
        // Because fhirName is Basic, the default id in the constructor is created from this
        // resource name rather than from fhirId.
        override val fhirName = "Basic"
        override val fhirId = "CuraUseOfForceReport"
    }
}
