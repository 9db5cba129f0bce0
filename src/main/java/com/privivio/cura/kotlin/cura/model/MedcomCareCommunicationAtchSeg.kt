/*
 * Holds one attachment belonging to a care communication thread, keyed by
 * careCommunicationThreadId and attachmentType, with a code and citizen required. The content can
 * come as a CuraAttachment, a CareCommunicationLinkAttachment or a phone number, each optional,
 * along with optional author details, identifiers and a sent time. The class itself enforces no
 * particular combination. MedcomCareCommunication and MedcomCareCommunicationComReq both refer to
 * instances through lists of references.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraAttachment
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraContactPoint
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.CareCommunicationAttachmentType
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The MedcomCareCommunicationAtchSeg profile, a FHIR Basic. Its fields, their types and which of
 * them are required follow MedcomCareCommunicationAtchSegMapper, which reads and writes them.
 */
@Serializable
data class MedcomCareCommunicationAtchSeg(
    override var id: Id = Id.create(fhirName),
    var attachmentType: CareCommunicationAttachmentType,
    var careCommunicationThreadId: String,
    var code: CodeableConcept,
    var subject: Reference<CuraCitizen>,
    var attachment: CuraAttachment? = null,
    var authorPractitioner: AuthorPractitioner? = null,
    var authorPractitionerRole: AuthorPractitionerRole? = null,
    var identifier: List<Identifier>? = null,
    var linkAttachment: CareCommunicationLinkAttachment? = null,
    var phoneNumber: CuraContactPoint? = null,
    var sentDate: LocalDateTime? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * The value placed in the attachment reference lists of MedcomCareCommunication and
     * MedcomCareCommunicationComReq. It is computed from id and not serialized.
     */
    val reference: Reference<MedcomCareCommunicationAtchSeg> get() = Reference(id)

    /**
     * Declares no search conditions, so attachments are reached through the references held by the
     * messages and requests.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/MedcomCareCommunicationAtchSeg"
        // Invoice uses the same base name, so fhirId and fhirProfile separate the two profiles.
        override val fhirName = "Basic"
        override val fhirId = "MedcomCareCommunicationAtchSeg"
    }
}
