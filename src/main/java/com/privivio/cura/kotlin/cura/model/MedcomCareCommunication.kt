/*
 * Models one care communication message within a thread identified by careCommunicationThreadId.
 * Its type, status, category, identifiers, text payload, external sender and recipient, send time
 * and citizen are required. Segment structure lives in separate entities: messageSegment and
 * previousMessageSegments reference MedcomCareCommunicationMessageSegment instances, and
 * attachments reference MedcomCareCommunicationAtchSeg instances. Reading a whole message
 * therefore means resolving those references. The specific sender and recipient can be given both
 * as plain strings and as structured values. The companion supports searching by thread id and by
 * subject.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraExternalOrganization
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.StringCondition
import com.privivio.cura.kotlin.valuesets.CareCommunicationPriority
import com.privivio.cura.kotlin.valuesets.CareCommunicationStatus
import com.privivio.cura.kotlin.valuesets.CareCommunicationType
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The MedcomCareCommunication profile, a FHIR Communication. Its fields, their types and which of
 * them are required follow MedcomCareCommunicationMapper, which reads and writes them.
 */
@Serializable
data class MedcomCareCommunication(
    override var id: Id = Id.create(fhirName),
    var careCommunicationStatus: CareCommunicationStatus,
    var careCommunicationThreadId: String,
    var careCommunicationType: CareCommunicationType,
    var category: CodeableConcept,
    var identifier: List<Identifier>,
    var messageSegment: Reference<MedcomCareCommunicationMessageSegment>,
    var payload: Payload,
    var recipient: Reference<CuraExternalOrganization>,
    override var sender: Reference<CuraExternalOrganization>,
    override var sent: LocalDateTime,
    override var subject: Reference<CuraCitizen>,
    var attachments: List<Reference<MedcomCareCommunicationAtchSeg>>? = null,
    var careCommunicationSubject: String? = null,
    var previousMessageSegments: List<Reference<MedcomCareCommunicationMessageSegment>>? = null,
    var priority: CareCommunicationPriority? = null,
    override var received: LocalDateTime? = null,
    var senderDetails: SenderDetails? = null,
    var specificRecipient: String? = null,
    var specificSender: String? = null,
    var structuredSpecificRecipient: StructuredSpecificRecipient? = null,
    var structuredSpecificSender: StructuredSpecificSender? = null,
    override var topicID: String? = null,
    override var meta: MetaInformation? = null
) : CuraEntity, IMedComIncomingCommunication {

    /**
     * Getter only; it reflects the current id and is left out of serialization and equality.
     */
    val reference: Reference<MedcomCareCommunication> get() = Reference(id)

    /**
     * Required payload with a single content string. MedcomCareCommunicationComReq has its own
     * optional Payload type, so values are rebuilt rather than shared between the two classes.
     */
    @Serializable
    data class Payload(
        override var id: String? = null,
        var content: String
    ) : BasicElement

    /**
     * Besides identity, the companion offers the thread and subject searches.
     * MedcomCareCommunicationComReq exposes the same two parameter names.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/MedcomCareCommunication"
        /**
         * Same base name as the other Communication classes here; fhirId keeps this profile
         * distinct.
         */
        override val fhirName = "Communication"
        override val fhirId = "MedcomCareCommunication"

        /**
         * String search on careCommunicationThreadId. The same parameter name on
         * MedcomCareCommunicationComReq lets one thread id value query both messages and requests.
         */
        val SP_CARECOMMUNICATIONTHREADID get() = StringCondition("careCommunicationThreadId")
        /**
         * Reference search on subject, the citizen field that also serves
         * IMedComIncomingCommunication.
         */
        val SP_SUBJECT get() = ReferenceCondition("subject")
    }
}
