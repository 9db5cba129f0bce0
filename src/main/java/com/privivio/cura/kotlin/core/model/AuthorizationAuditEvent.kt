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

/**
 *
A record of an event made for purposes of maintaining a security log. Typical uses include detection of intrusion attempts and monitoring for inappropriate usage.
 */

@Serializable
data class AuthorizationAuditEvent(
    override var id: Id = Id.create(fhirName),
    var event:Event,
    var participant: Participant,
    var source: Source,
    var `object`: List<ObjectElement>? = null,
    override var meta: MetaInformation? = null
): CoreEntity {

    /**
     * Event is basically the verb in the mathematical "sentence" - the key data element.
     */
    @Serializable
    data class Event(
        override var id: String? = null,
        /**
         * Indicator for type of action performed during the event that generated the audit.
         * The underlying value set has the following allowed values: AuditEventActionEnum
         */
        var action: AuditEventActionEnum,
        /**
         * Time when the event occurred on source.
         */
        var dateTime: Instant,
        /**
         * Identifier for the category of event.
         *
         * The underlying value set binding is : FHIR system, code, display
         */
        var subtype: Coding,
        /**
         * Identifier for a family of the event.
         *
         * The underlying value set binding is : FHIR system, code, display
         */
        var type: Coding,
        /**
         * Indicates whether the event succeeded or failed.
         * The underlying value set has the following allowed values: AuditEventOutcomeEnum
         */
        var outcome: AuditEventOutcomeEnum? = null,

        /**
         * A free text description of the outcome of the event.
         */
        var outcomeDesc: String? = null
    ): BasicElement

    /**
     * A participant must carry a reference and a requestor flag; userId stays optional, so the one
     * participant can be identified by reference alone.
     */
    @Serializable
    data class Participant(
        override var id: String? = null,


        /**
         * Direct reference to resource that carries the identity information.
         */
        var reference: Reference<out Entity>,

        /**
         * Indicator that the user is or is not the requestor, or initiator, for the event being audited.
         */
        var requestor: Boolean,

        /**
         * Unique identifier for the user activating the participant.
         */
        var userId: Identifier? = null
    ): BasicElement{

    }

    /**
     * Only an identifier is required for the source; there is no reference, so a search include
     * for the source goes through its assigner.
     */
    @Serializable
    data class Source(
        override var id: String? = null,
        var identifier: Identifier
    ): BasicElement

    /**
     *
     * To support access control auditing, the actual data instances are listed when they are known.
     */
    @Serializable
    data class ObjectElement(
        override var id: String? = null,

        /**
         * Code representing the type of data that has been accessed.
         */
        var type: Coding,

        /**
         * Unique identification of the object.
         */
        var identifier: Identifier? = null,

        /**
         * Direct reference to a resource that this object represents.
         */
        val reference: Reference<out Entity>? = null,

        /**
         * A security handling policy of object
         */
        var securityLabel: Coding? = null
    ):BasicElement

    /**
     * The companion is what Id.create(fhirName) reads when the id default is built, so a new
     * event's id is made under the "AuditEvent" resource name.
     */
    companion object: EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/p/AuthorizationAuditEvent"
        /**
         * fhirName is the FHIR resource type, while fhirId names this profile; several profiles
         * could share the "AuditEvent" name and tell themselves apart by fhirId and fhirProfile.
         */
        override val fhirName: String = "AuditEvent"
        override val fhirId: String = "AuthorizationAuditEvent"

        /**
         * Each include is a getter, so every read builds a new SearchInclude; the string has the
         * form "AuditEvent:<path>", with the resource name matching fhirName.
         */
        val INCLUDE_PARTICIPANT_REFERENCE get() = SearchInclude("AuditEvent:participant.reference")
        val INCLUDE_PARTICIPANT_ASSIGNER get() = SearchInclude("AuditEvent:participant.assigner")
        val INCLUDE_SOURCE_ASSIGNER get() = SearchInclude("AuditEvent:source.assigner")
        val INCLUDE_OBJECT_REFERENCE get() = SearchInclude("AuditEvent:object.reference")
        val INCLUDE_OBJECT_ASSIGNER get() = SearchInclude("AuditEvent:object.assigner")
    }

    /**
     * The reference is built from the current id each time it is read, so replacing id on this
     * var-based class changes the reference returned afterwards.
     */
    val reference: Reference<AuthorizationAuditEvent>
        get() = Reference(id)
}
