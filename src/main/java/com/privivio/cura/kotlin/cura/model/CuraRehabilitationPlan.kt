/*
 * Holds one rehabilitation plan message about a citizen as a mutable value that
 * kotlinx.serialization encodes and decodes from its constructor properties. The nested Payload
 * carries the text, and the companion supplies the name, profile and id strings through
 * EntityCompanion. Payload, received, sent and subject have no defaults, so decoding fails when
 * any of them is absent from the input. Every other field may stay null. When no id is passed or
 * decoded, the default calls Id.create with fhirName, which is "Communication" here.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraExternalOrganization
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.RehabilitationPlanSubTypeValueSet
import com.privivio.cura.kotlin.valuesets.RehabilitationPlanTypeValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.CommunicationStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The CuraRehabilitationPlan profile, a FHIR Communication. Its fields, their types and which of
 * them are required follow CuraRehabilitationPlanMapper, which reads and writes them.
 */
@Serializable
data class CuraRehabilitationPlan(
    override var id: Id = Id.create(fhirName),
    var payload: Payload,
    override var received: LocalDateTime,
    override var sent: LocalDateTime,
    override var subject: Reference<CuraCitizen>,
    var diagnosis: Diagnosis? = null,
    var identifier: List<Identifier>? = null,
    var isForwardable: Boolean? = null,
    var reasonForMissingAction: Coding? = null,
    var recipient: Reference<CuraExternalOrganization>? = null,
    var requestDetail: Reference<CuraCommunicationRequest>? = null,
    override var sender: Reference<CuraExternalOrganization>? = null,
    var senderDetails: SenderDetails? = null,
    var status: CommunicationStatusEnum? = null,
    var statusDetails: String? = null,
    var subType: RehabilitationPlanSubTypeValueSet? = null,
    override var topicID: String? = null,
    var type: RehabilitationPlanTypeValueSet? = null,
    override var meta: MetaInformation? = null
) : CuraEntity, IMedComIncomingCommunication {

    /**
     * Rebuilt from the current id on every read, so after id is reassigned the next read points at
     * the new id. It has no backing field, so it is left out of serialization, and it is also left
     * out of equals, hashCode and copy.
     */
    val reference: Reference<CuraRehabilitationPlan> get() = Reference(id)

    /**
     * Payload's id is a nullable String for the element itself, separate from the plan's Id.
     * content has no default, so a payload cannot be built or decoded without text.
     */
    @Serializable
    data class Payload(
        override var id: String? = null,
        var content: String
    ) : BasicElement

    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraRehabilitationPlan"
        override val fhirName = "Communication"
        override val fhirId = "CuraRehabilitationPlan"
    }
}
