/*
 * Holds one message segment of a care communication thread as a FHIR Basic in the
 * MedcomCareCommunicationMessageSegment profile, the type that a letter's messageSegment and
 * previousMessageSegments point to. Required values come first; authorOrganization, phoneNumber
 * and meta come last and default to null. reference wraps the current id, and the companion's
 * fhirName is what the default id is created from.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraContactPoint
import com.privivio.cura.kotlin.core.model.CuraExternalOrganization
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.CareCommunicationMessageSegmentType
import com.privivio.cura.kotlin.valuesets.CareCommunicationStatus
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The MedcomCareCommunicationMessageSegment profile, a FHIR Basic. Its fields, their types and
 * which of them are required follow MedcomCareCommunicationMessageSegmentMapper, which reads and
 * writes them.
 */
@Serializable
data class MedcomCareCommunicationMessageSegment(
    override var id: Id = Id.create(fhirName),
    var authorPractitioner: AuthorPractitioner,
    var authorPractitionerRole: AuthorPractitionerRole,
    var careCommunicationThreadId: String,
    var code: CodeableConcept,
    var content: String,
    var identifier: List<Identifier>,
    var sent: LocalDateTime,
    var status: CareCommunicationStatus,
    var subject: Reference<CuraCitizen>,
    var type: CareCommunicationMessageSegmentType,
    var authorOrganization: Reference<CuraExternalOrganization>? = null,
    var phoneNumber: CuraContactPoint? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Rebuilt from id on each read rather than stored, so it follows any later change of id and is
     * not serialized.
     */
    val reference: Reference<MedcomCareCommunicationMessageSegment> get() = Reference(id)

    /**
     * fhirName is Basic rather than the profile name, so the default id is created from the FHIR
     * resource type.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/MedcomCareCommunicationMessageSegment"
        override val fhirName = "Basic"
        override val fhirId = "MedcomCareCommunicationMessageSegment"
    }
}
