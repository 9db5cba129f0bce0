/*
 * Stores a clinical email about a citizen as a Communication and also implements
 * IMedComIncomingCommunication. Apart from id and meta, the properties marked override are
 * received, sent, subject, sender and topicID; they fill members of the supertypes. emailStatus,
 * payload, received, sent and subject are required. sender and recipient are optional references
 * to CuraExternalOrganization. emailBody and emailSubject are optional text beside the required
 * payload.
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
import com.privivio.cura.kotlin.valuesets.ClinicalEmailStatusValueSet
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The CuraClinicalEmail profile, a FHIR Communication. Its fields, their types and which of them
 * are required follow CuraClinicalEmailMapper, which reads and writes them.
 */
@Serializable
data class CuraClinicalEmail(
    override var id: Id = Id.create(fhirName),
    var emailStatus: ClinicalEmailStatusValueSet,
    var payload: Payload,
    override var received: LocalDateTime,
    override var sent: LocalDateTime,
    override var subject: Reference<CuraCitizen>,
    var emailBody: String? = null,
    var emailSubject: String? = null,
    var identifier: List<Identifier>? = null,
    var recipient: Reference<CuraExternalOrganization>? = null,
    override var sender: Reference<CuraExternalOrganization>? = null,
    var senderDetails: SenderDetails? = null,
    override var topicID: String? = null,
    override var meta: MetaInformation? = null
) : CuraEntity, IMedComIncomingCommunication {

    /**
     * Derived from id at each read and excluded from serialization because it has no backing
     * field.
     */
    val reference: Reference<CuraClinicalEmail> get() = Reference(id)

    /**
     * Has the same shape as the other Payload classes but is nested, so it is a distinct type with
     * its own serializer. A payload from one entity cannot be assigned to another without
     * conversion.
     */
    @Serializable
    data class Payload(
        override var id: String? = null,
        var content: String
    ) : BasicElement

    /**
     * Shares the Communication fhirName with CuraChatMessage, so only fhirId and fhirProfile
     * separate the two profiles.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraClinicalEmail"
        override val fhirName = "Communication"
        override val fhirId = "CuraClinicalEmail"
    }
}
