/*
 * Holds a data exchange set as a FHIR Communication in the MedcomFs3DataExchangeSet profile. Only
 * payload, sent and subject must be given, with id defaulting to one created from the companion's
 * fhirName; the rest default to null. Fields marked override implement members of CuraEntity or
 * IMedComIncomingCommunication, so code holding only those types can still reach sent, subject,
 * received, sender and topicID.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraExternalOrganization
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.dstu2.CommunicationStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The MedcomFs3DataExchangeSet profile, a FHIR Communication. Its fields, their types and which of
 * them are required follow MedcomFs3DataExchangeSetMapper, which reads and writes them.
 */
@Serializable
data class MedcomFs3DataExchangeSet(
    override var id: Id = Id.create(fhirName),
    var payload: Payload,
    override var sent: LocalDateTime,
    override var subject: Reference<CuraCitizen>,
    var identifier: List<Identifier>? = null,
    override var received: LocalDateTime? = null,
    override var sender: Reference<CuraExternalOrganization>? = null,
    var senderDetails: SenderDetails? = null,
    var status: CommunicationStatusEnum? = null,
    var statusDetails: String? = null,
    override var topicID: String? = null,
    override var meta: MetaInformation? = null
) : CuraEntity, IMedComIncomingCommunication {

    /**
     * Derived from id on each access and not stored, so it tracks a changed id and is not
     * serialized.
     */
    val reference: Reference<MedcomFs3DataExchangeSet> get() = Reference(id)

    /**
     * Message body: content is required and id is an optional element id.
     */
    @Serializable
    data class Payload(
        override var id: String? = null,
        var content: String
    ) : BasicElement

    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/MedcomFs3DataExchangeSet"
        override val fhirName = "Communication"
        override val fhirId = "MedcomFs3DataExchangeSet"
    }
}
