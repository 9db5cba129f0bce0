/*
 * Models an audit event record as a serializable data class holding one Event, a list of
 * Participant entries and one Source, each nested as its own BasicElement type. Every property
 * carries an explicit SerialName, so renaming a Kotlin property leaves the serialized form
 * unchanged. The companion object supplies the profile, name and id strings. Its fhirName also
 * seeds the default entity id.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.valuesets.dstu2.AuditEventOutcomeEnum
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.time.Instant

/**
 * event, participant and source have no defaults, so callers must supply them. The id default runs
 * Id.create(fhirName) on each construction that omits id.
 */
@Serializable
data class CuraAuditEvent(
        @SerialName("id")
        override var id: Id = Id.create(fhirName),
        @SerialName("event")
        var event: Event,
        @SerialName("participant")
        var participant: List<Participant>,
        @SerialName("source")
        var source: Source,
        @SerialName("meta")
        override var meta: MetaInformation? = null,
) : CoreEntity {
    /**
     * Builds a new Reference from the current id on every access, so a reassigned id shows up in
     * later references.
     */
    val reference get() = Reference<CuraAuditEvent>(id)

    /**
     * Only dateTime and type are required. Every other field defaults to null and can be left out.
     */
    @Serializable
    data class Event(

            @SerialName("id")
            override var id: String? = null,
            @SerialName("dateTime")
            var dateTime: Instant,
            @SerialName("type")
            var type: Coding,
            @SerialName("comment")
            var `comment`: String? = null,
            @SerialName("executionTime")
            var executionTime: Double? = null,
            @SerialName("identifier")
            var identifier: Identifier? = null,
            @SerialName("measurement")
            var measurement: List<Coding>? = null,
            @SerialName("outcome")
            var outcome: AuditEventOutcomeEnum? = null,
            @SerialName("outcomeDesc")
            var outcomeDesc: String? = null,
            @SerialName("purposeOfEvent")
            var purposeOfEvent: Coding? = null,
            @SerialName("subtype")
            var subtype: List<Coding>? = null,

            ) : BasicElement

    /**
     * requestor has no default and must always be given, while altId, reference and role are
     * optional.
     */
    @Serializable
    data class Participant(

            @SerialName("id")
            override var id: String? = null,
            @SerialName("requestor")
            var requestor: Boolean,
            @SerialName("altId")
            var altId: String? = null,
            @SerialName("reference")
            var reference: Reference<out Entity>? = null,
            @SerialName("role")
            var role: CodeableConcept? = null,

            ) : BasicElement

    /**
     * identifier is the sole required field here.
     */
    @Serializable
    data class Source(

            @SerialName("id")
            override var id: String? = null,
            @SerialName("identifier")
            var identifier: Identifier,

            ) : BasicElement

    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraAuditEvent"
        override val fhirName = "AuditEvent"
        override val fhirId = "CuraAuditEvent"

        /**
         * Each getter creates a new SearchInclude on every access, using the "AuditEvent:path"
         * include form.
         */
        val INCLUDE_EVENT_ASSIGNER get() = SearchInclude("AuditEvent:event.assigner")
        val INCLUDE_PARTICIPANT_REFERENCE get() = SearchInclude("AuditEvent:participant.reference")
        val INCLUDE_PARTICIPANT_ASSIGNER get() = SearchInclude("AuditEvent:participant.assigner")
        val INCLUDE_SOURCE_ASSIGNER get() = SearchInclude("AuditEvent:source.assigner")
    }
}
