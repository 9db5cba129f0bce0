/*
 * Holds a discharge summary about a citizen. The required fields are the clinical text, a
 * correction flag, the sending practitioner, the sending organization, an external recipient,
 * status and subject. It implements IMedComCommunicationRequest alongside CuraEntity, with status,
 * subject, requestedOn and statusDetails marked override. nextCommunicationMessageReference points
 * at another instance of this class, so summaries can be chained one after another. Unlike
 * CuraCommunicationRequest, identifier is a single Identifier and payload is a single optional
 * Payload. admission and discharge are optional LocalDateTime values.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraExternalOrganization
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.core.model.CuraRelatedPerson
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.dstu2.CommunicationRequestStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The CuraDischargeSummaryCommunicationRequest profile, a FHIR CommunicationRequest. Its fields,
 * their types and which of them are required follow
 * CuraDischargeSummaryCommunicationRequestMapper, which reads and writes them.
 */
@Serializable
data class CuraDischargeSummaryCommunicationRequest(
    override var id: Id = Id.create(fhirName),
    var clinicalInformation: String,
    var correction: Boolean,
    var practitionerSender: Reference<CuraPractitioner>,
    var recipient: Reference<CuraExternalOrganization>,
    var sender: Reference<CuraOrganization>,
    override var status: CommunicationRequestStatusEnum,
    override var subject: Reference<CuraCitizen>,
    var admission: LocalDateTime? = null,
    var communicationMessageCopy: Reference<out Entity>? = null,
    var consentProxyName: String? = null,
    var consentType: Coding? = null,
    var diagnose: Diagnose? = null,
    var discharge: LocalDateTime? = null,
    var identifier: Identifier? = null,
    var nextCommunicationMessageReference: Reference<CuraDischargeSummaryCommunicationRequest>? = null,
    var payload: Payload? = null,
    var relatives: List<Reference<CuraRelatedPerson>>? = null,
    var requestDetail: Reference<out Entity>? = null,
    var requestReferral: CuraDischargeSummaryCommunicationRequest_RequestReferral? = null,
    override var requestedOn: LocalDateTime? = null,
    override var statusDetails: String? = null,
    override var meta: MetaInformation? = null
) : CuraEntity, IMedComCommunicationRequest {

    /**
     * Typed reference rebuilt from id on every access. Setting a new id changes what this returns.
     */
    val reference: Reference<CuraDischargeSummaryCommunicationRequest> get() = Reference(id)

    /**
     * Optional single text payload. Once a Payload exists, its content is required.
     */
    @Serializable
    data class Payload(
        override var id: String? = null,
        var content: String
    ) : BasicElement

    /**
     * Its fhirName is shared with the other request profiles, so fhirId and fhirProfile are what
     * identify discharge summaries.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraDischargeSummaryCommunicationRequest"
        override val fhirName = "CommunicationRequest"
        override val fhirId = "CuraDischargeSummaryCommunicationRequest"
    }
}
