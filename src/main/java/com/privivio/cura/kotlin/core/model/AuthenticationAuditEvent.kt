/*
 * Models one authentication audit record as a serializable data class with the resource name
 * "AuditEvent". It nests a required event, participant and source, plus an optional list of
 * objects. The companion supplies profile metadata and reusable search-include arguments. Every
 * field is a mutable var, so instances can be edited in place after they are built.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.valuesets.dstu2.AuditEventActionEnum
import com.privivio.cura.kotlin.valuesets.dstu2.AuditEventOutcomeEnum
import com.privivio.cura.kotlin.valuesets.dstu2.AuditEventParticipantNetworkTypeEnum
import kotlinx.serialization.Serializable
import kotlin.time.Instant

@Serializable
data class AuthenticationAuditEvent(
    override var id: Id = Id.create(fhirName),
    var event: Event,
    var participant: Participant,
    var source: Source,
    var `object`: List<ObjectElement>? = null,
    override var meta: MetaInformation? = null,
) : CoreEntity {


    /**
     * Each access builds a new Reference from the current id, so reassigning id changes the
     * references produced afterwards.
     */
    val reference
        get() = Reference<AuthenticationAuditEvent>(id)

    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/AuthenticationAuditEvent"
        override val fhirId = "AuthenticationAuditEvent"
        override val fhirName = "AuditEvent"

        // Each access through these getters creates a new SearchInclude. Each string takes the
        // form resource:path.
        val INCLUDE_PARTICIPANT_ASSIGNER get() = SearchInclude("AuditEvent:participant.assigner")
        val INCLUDE_SOURCE_ASSIGNER get() = SearchInclude("AuditEvent:source.assigner")
        val INCLUDE_OBJECT_ASSIGNER get() = SearchInclude("AuditEvent:object.assigner")
    }

    @Serializable
    data class Event(
        override var id: String? = null,
        var action: AuditEventActionEnum,
        var dateTime: Instant,
        var subtype: Coding,
        var type: Coding,
        var outcome: AuditEventOutcomeEnum? = null,
        var outcomeDesc: String? = null,
    ) : BasicElement

    @Serializable
    data class ObjectElement(
        override var id: String? = null,
        var identifier: Identifier,
        var type: Coding,
    ) : BasicElement


    @Serializable
    data class Participant(
        override var id: String? = null,
        var requestor: Boolean,
        var altId: String? = null,
        var clientId: String? = null,
        var name: String? = null,
        var network: ParticipantNetwork? = null,
        var sessionId: String? = null,
        var userId: Identifier? = null,
    ) : BasicElement

    @Serializable
    data class ParticipantNetwork(
        override var id: String? = null,
        var address: String,
        var type: AuditEventParticipantNetworkTypeEnum,
    ) : BasicElement

    @Serializable
    data class Source(
        override var id: String? = null,
        var identifier: Identifier,
    ) : BasicElement
}
