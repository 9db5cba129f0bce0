/*
 * Models an audit record of a user action as a serializable entity that fills the id and meta
 * members required by CoreEntity. Each record holds one Event (when and what happened), one
 * Participant (who acted) and one Source (which system reported it), plus an optional list of
 * ObjectElement entries for the things acted on. The companion supplies the profile, resource name
 * and id strings, along with SearchInclude values that name the reference paths a search can load
 * with the event.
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
import com.privivio.cura.kotlin.valuesets.dstu2.AuditEventActionEnum
import com.privivio.cura.kotlin.valuesets.dstu2.AuditEventOutcomeEnum
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class UserActionAuditEvent(
    override var id: Id = Id.create(fhirName),
    var event: Event,
    var participant: Participant,
    var source: Source,
    var `object`: List<ObjectElement>? = null,
    override var meta: MetaInformation? = null,
) : CoreEntity {

    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/p/UserActionAuditEvent"
        override val fhirName: String = "AuditEvent"
        override val fhirId: String = "UserActionAuditEvent"

        /**
         * Each getter builds a new SearchInclude on every access, from "AuditEvent:" plus a path
         * into participant, source or object.
         */
        val INCLUDE_PARTICIPANT_REFERENCE: SearchInclude get() = SearchInclude("AuditEvent:participant.reference")
        val INCLUDE_PARTICIPANT_PRACTITIONERLOGINORGANIZATION: SearchInclude get() = SearchInclude("AuditEvent:participant.practitionerLoginOrganization")
        val INCLUDE_PARTICIPANT_ASSIGNER: SearchInclude get() = SearchInclude("AuditEvent:participant.assigner")
        val INCLUDE_SOURCE_ASSIGNER: SearchInclude get() = SearchInclude("AuditEvent:source.assigner")
        val INCLUDE_OBJECT_REFERENCE: SearchInclude get() = SearchInclude("AuditEvent:object.reference")
        val INCLUDE_OBJECT_ASSIGNER: SearchInclude get() = SearchInclude("AuditEvent:object.assigner")
    }

    /**
     * The Reference takes the Id held at call time, so later assigning a new id does not change
     * references already built.
     */
    fun getReference(): Reference<UserActionAuditEvent> = Reference(this.id)

    @Serializable
    data class Event(
        override var id: String? = null,
        var dateTime: Instant,
        var type: Coding,
        var action: AuditEventActionEnum? = null,
        var outcome: AuditEventOutcomeEnum? = null,
        var outcomeDesc: String? = null,
        var subtype: List<Coding>? = null,
    ) : BasicElement

    @Serializable
    data class ObjectElement(
        override var id: String? = null,
        var identifier: Identifier? = null,
        var lifecycle: Coding? = null,
        var reference: Reference<out Entity>? = null,
        var role: Coding? = null,
        var type: Coding? = null,
    ) : BasicElement

    /**
     * Only name, reference, requestor and userId are required here; the organization, role and
     * practitionerRole fields may be left null.
     */
    @Serializable
    data class Participant(
        override var id: String? = null,
        var name: String,
        var reference: Reference<out Entity>,
        var requestor: Boolean,
        var userId: Identifier,
        var practitionerLoginOrganization: Reference<CuraOrganization>? = null,
        var practitionerRole: CodeableConcept? = null,
        var role: List<CodeableConcept>? = null,
    ) : BasicElement

    @Serializable
    data class Source(
        override var id: String? = null,
        var autoConverted: Boolean,
        var identifier: Identifier,
        var type: Coding,
    ) : BasicElement
}
