/*
 * Describes a letter request for a citizen, in which payload, requestedOn, requester and subject
 * are required. status is nullable and not an override here, and the class implements only
 * CuraEntity. Delivery settings come from a distribution channel, a mail priority, a destination
 * and a response type. recipient, sender and letterContext use Reference<out Entity>, so they may
 * point at entities of varying types. unitReceiver is a typed organization reference, while
 * unitSender is plain text. documentPayload and letterAttachment hold further Attachments beside
 * the payload.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.Attachment
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.CommunicationRequestDestinationValueSet
import com.privivio.cura.kotlin.valuesets.CommunicationRequestResponseTypeValueSet
import com.privivio.cura.kotlin.valuesets.Doc2MailDistributionChannel
import com.privivio.cura.kotlin.valuesets.Doc2MailMailPriority
import com.privivio.cura.kotlin.valuesets.dstu2.CommunicationRequestStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The CuraDTLetterCommunicationRequest profile, a FHIR CommunicationRequest. Its fields, their
 * types and which of them are required follow CuraDTLetterCommunicationRequestMapper, which reads
 * and writes them.
 */
@Serializable
data class CuraDTLetterCommunicationRequest(
    override var id: Id = Id.create(fhirName),
    var payload: Payload,
    var requestedOn: LocalDateTime,
    var requester: Reference<CuraPractitioner>,
    var subject: Reference<CuraCitizen>,
    var addReturnAddress: Boolean? = null,
    var category: CodeableConcept? = null,
    var destination: CommunicationRequestDestinationValueSet? = null,
    var distributionChannel: Doc2MailDistributionChannel? = null,
    var documentPayload: Attachment? = null,
    var documentType: String? = null,
    var identifier: List<Identifier>? = null,
    var letterAttachment: List<Attachment>? = null,
    var letterContext: List<Reference<out Entity>>? = null,
    var letterName: String? = null,
    var mailPriority: Doc2MailMailPriority? = null,
    var medium: List<CodeableConcept>? = null,
    var reason: List<CodeableConcept>? = null,
    var recipient: List<Reference<out Entity>>? = null,
    var responseAddress: String? = null,
    var responseSubject: String? = null,
    var responseType: CommunicationRequestResponseTypeValueSet? = null,
    var sender: Reference<out Entity>? = null,
    var status: CommunicationRequestStatusEnum? = null,
    var statusDetails: String? = null,
    var subjectTitle: String? = null,
    var unfinished: Unfinished? = null,
    var unitReceiver: Reference<CuraOrganization>? = null,
    var unitSender: String? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * A new Reference built from id on each read. It has no backing field, so it is not
     * serialized.
     */
    val reference: Reference<CuraDTLetterCommunicationRequest> get() = Reference(id)

    /**
     * Unlike the other Payload classes, content here is an Attachment rather than text. Because
     * payload and content are both required, every letter request carries exactly one attachment
     * in its payload.
     */
    @Serializable
    data class Payload(
        override var id: String? = null,
        var content: Attachment
    ) : BasicElement

    /**
     * Its fhirName is CommunicationRequest, as for the other request profiles, so fhirId or
     * fhirProfile tells this letter profile apart.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraDTLetterCommunicationRequest"
        override val fhirName = "CommunicationRequest"
        override val fhirId = "CuraDTLetterCommunicationRequest"
    }
}
