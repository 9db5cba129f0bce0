/*
 * Holds an inbound digital-post message as a FHIR Communication, and every field except id and
 * meta must be supplied: identifiers, original request, payload list, received time, status and
 * subject. Each Payload entry is a plain element with an optional element id plus an attachment
 * and a string, both nullable, so an entry may carry either, both or neither. The reference
 * property and the companion tie the message to its FHIR profile.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.Attachment
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.dstu2.CommunicationStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The DigitalPostInboundCommunication profile, a FHIR Communication. Its fields, their types and
 * which of them are required follow DigitalPostInboundCommunicationMapper, which reads and writes
 * them.
 */
@Serializable
data class DigitalPostInboundCommunication(
    override var id: Id = Id.create(fhirName),
    var identifier: List<Identifier>,
    var originalRequest: Reference<CuraEntity>,
    var payload: List<Payload>,
    var received: LocalDateTime,
    var status: CommunicationStatusEnum,
    var subject: Reference<CuraCitizen>,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Recomputed from id on every read.
     */
    val reference: Reference<DigitalPostInboundCommunication> get() = Reference(id)

    /**
     * A nested element, not an entity: it implements BasicElement, has a nullable String id
     * instead of an Id, and gets no generated default id.
     */
    @Serializable
    data class Payload(
        override var id: String? = null,
        var contentAttachment: Attachment? = null,
        var contentString: String? = null
    ) : BasicElement

    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/DigitalPostInboundCommunication"
        /**
         * The resource name is Communication, so the constructor's default id is built from this
         * value rather than from the profile id.
         */
        override val fhirName = "Communication"
        override val fhirId = "DigitalPostInboundCommunication"
    }
}
