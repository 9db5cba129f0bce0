/*
 * Requests sending a care communication message from an internal CuraOrganization to an external
 * organisation about a citizen. The thread id, type, care communication status, category and
 * clinical information are required. Status, subject, requestedOn and statusDetails are overrides
 * from IMedComCommunicationRequest, as in MedComEmergencyMunicipalityLetterReq, while topicID here
 * is a plain field. Attachments can be supplied inline as CuraAttachment and
 * CareCommunicationLinkAttachment lists or as references to MedcomCareCommunicationAtchSeg
 * entities. The segment links mirror those of MedcomCareCommunication. The companion's four
 * conditions search by type, previous segments, thread id and subject.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraAttachment
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraExternalOrganization
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.StringCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.valuesets.CareCommunicationPriority
import com.privivio.cura.kotlin.valuesets.CareCommunicationStatus
import com.privivio.cura.kotlin.valuesets.CareCommunicationType
import com.privivio.cura.kotlin.valuesets.dstu2.CommunicationRequestStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The MedcomCareCommunicationComReq profile, a FHIR CommunicationRequest. Its fields, their types
 * and which of them are required follow MedcomCareCommunicationComReqMapper, which reads and
 * writes them.
 */
@Serializable
data class MedcomCareCommunicationComReq(
    override var id: Id = Id.create(fhirName),
    var careCommunicationStatus: CareCommunicationStatus,
    var careCommunicationThreadId: String,
    var careCommunicationType: CareCommunicationType,
    var category: CodeableConcept,
    var clinicalInformation: ClinicalInformation,
    var recipient: Reference<CuraExternalOrganization>,
    var sender: Reference<CuraOrganization>,
    override var status: CommunicationRequestStatusEnum,
    override var subject: Reference<CuraCitizen>,
    var attachmentSegments: List<Reference<MedcomCareCommunicationAtchSeg>>? = null,
    var attachments: List<CuraAttachment>? = null,
    var careCommunicationSubject: String? = null,
    var consentProxyName: String? = null,
    var consentType: Coding? = null,
    var handledComment: String? = null,
    var identifier: List<Identifier>? = null,
    var linkAttachments: List<CareCommunicationLinkAttachment>? = null,
    var messageSegment: Reference<MedcomCareCommunicationMessageSegment>? = null,
    var payload: Payload? = null,
    var previousMessageSegments: List<Reference<MedcomCareCommunicationMessageSegment>>? = null,
    var priority: CareCommunicationPriority? = null,
    override var requestedOn: LocalDateTime? = null,
    var sent: LocalDateTime? = null,
    var specificRecipient: String? = null,
    var specificSender: String? = null,
    override var statusDetails: String? = null,
    var structuredSpecificRecipient: StructuredSpecificRecipient? = null,
    var structuredSpecificSenderInternal: StructuredSpecificSenderInternal? = null,
    var topicID: String? = null,
    override var meta: MetaInformation? = null
) : CuraEntity, IMedComCommunicationRequest {

    // A getter derived from the current id; it is not serialized and plays no part in data-class
    // equality.
    val reference: Reference<MedcomCareCommunicationComReq> get() = Reference(id)

    // Optional for a request, whereas MedcomCareCommunication requires its own Payload type. Text
    // is carried between them by building a new instance from content.
    @Serializable
    data class Payload(
        override var id: String? = null,
        var content: String
    ) : BasicElement

    // Gives the resource identity and the search conditions below. Each condition is a new object
    // on every read.
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/MedcomCareCommunicationComReq"
        /**
         * Shared with the other CommunicationRequest classes, so fhirId is what tells this profile
         * apart.
         */
        override val fhirName = "CommunicationRequest"
        override val fhirId = "MedcomCareCommunicationComReq"

        /**
         * Token search on careCommunicationType, the required field holding a
         * CareCommunicationType value.
         */
        val SP2_CARECOMMUNICATIONTYPE get() = TokenCondition("careCommunicationType")
        /**
         * Reference search on previousMessageSegments. That field is a list, so under FHIR
         * reference search rules a request matches when any one listed segment matches.
         */
        val SP2_PREVIOUSMESSAGESEGMENTS get() = ReferenceCondition("previousMessageSegments")
        /**
         * Same parameter name and condition type as in MedcomCareCommunication, so one thread id
         * can be used to look up both messages and requests.
         */
        val SP_CARECOMMUNICATIONTHREADID get() = StringCondition("careCommunicationThreadId")
        /**
         * Reference search on subject, the citizen field overridden from
         * IMedComCommunicationRequest.
         */
        val SP_SUBJECT get() = ReferenceCondition("subject")
    }
}
