/*
 * Models an application for use of force concerning a citizen. applicationStatus, code,
 * organization, subject and the useOfForceParagraph coding are required, while the active flag,
 * attachments, description, activity codings and validity window are optional. applicationActive
 * is a nullable Boolean held apart from applicationStatus, and nothing here keeps the two
 * consistent. validStart and validEnd are independent nullable LocalDateTime values, with no check
 * that the start comes first or that one is set when the other is.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.Attachment
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.UseOfForceApplicationStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The CuraUseOfForceApplication profile, a FHIR Basic. Its fields, their types and which of them
 * are required follow CuraUseOfForceApplicationMapper, which reads and writes them.
 */
@Serializable
data class CuraUseOfForceApplication(
    override var id: Id = Id.create(fhirName),
    var applicationStatus: UseOfForceApplicationStatusEnum,
    var code: CodeableConcept,
    var organization: Reference<CuraOrganization>,
    var subject: Reference<CuraCitizen>,
    var useOfForceParagraph: Coding,
    var applicationActive: Boolean? = null,
    var attachment: List<Attachment>? = null,
    var description: String? = null,
    var useOfForceActivity: List<Coding>? = null,
    var validEnd: LocalDateTime? = null,
    var validStart: LocalDateTime? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Read-only and derived from id on each access, so it is not part of the serialized form.
     */
    val reference: Reference<CuraUseOfForceApplication> get() = Reference(id)

    /**
     * The default id is created from fhirName "Basic", and fhirProfile and fhirId name this
     * application profile.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraUseOfForceApplication"
        override val fhirName = "Basic"
        override val fhirId = "CuraUseOfForceApplication"
    }
}
