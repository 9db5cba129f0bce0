/*
 * Holds a serializable request to communicate about a citizen, with its channels, subject line,
 * payload items, reason, sender, recipient organizations, requester and status, all nullable and
 * mutable. Patient linkage goes through the subject reference: the patient accessors read its id
 * or replace it. The companion supplies the profile, resource name and id strings. The name is
 * also the default for new ids. The companion also hands out fresh search conditions and include
 * clauses keyed by field paths. Nested Payload entries carry content as an attachment, a reference
 * or plain text.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.IdReference
import com.privivio.cura.kotlin.basictypes.types.idReference
import com.privivio.cura.kotlin.core.model.Attachment
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.PatientAware
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.StringCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.valuesets.CommunicationChannelValueSet
import com.privivio.cura.kotlin.valuesets.CommunicationReasonValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.CommunicationRequestStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * When no id is passed, one is built with Id.create from the companion's fhirName,
 * "CommunicationRequest"; meta starts null.
 */
@Serializable
data class GenericCommunicationRequest(override var id: Id = Id.create(fhirName),
                                var medium: List<CommunicationChannelValueSet>? = null,
                                var messageSubject: String? = null,
                                var payload: List<Payload>? = null,
                                var reasonCode: CommunicationReasonValueSet? = null,
                                var reasonReference: List<Reference<out Entity>>? = null,
                                var recipient: List<Reference<CuraOrganization>>? = null,
                                var requestedOn: LocalDateTime? = null,
                                var requester: Reference<CuraPractitioner>? = null,
                                var sender: Reference<out Entity>? = null,
                                var status: CommunicationRequestStatusEnum? = null,
                                var subject: Reference<CuraCitizen>? = null,
                                var unfinished: Unfinished? = null,
                                override var meta: MetaInformation? = null) : PatientAware, CuraEntity {

    /**
     * A new Reference is built from the current id on every read, so a later change to id shows up
     * in later reads but not in references already taken.
     */
    val reference: Reference<GenericCommunicationRequest>
        get() = Reference(id)

    /**
     * Yields null when subject is null or its id is null; otherwise the id is turned into an
     * IdReference through the imported idReference extension.
     */
    override fun getPatientIdReference(): IdReference? {
        return subject?.id?.idReference
    }

    /**
     * A null id clears subject entirely instead of keeping a Reference without an id, so
     * getPatientIdReference afterwards returns null.
     */
    override fun setPatientIdReference(id: Id?) {
        this.subject = if (id == null) null else Reference(id)
    }

    /**
     * Through EntityCompanion the companion exposes the profile URL, the resource name and the
     * profile id as separate strings.
     */
    companion object: EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/GenericCommunicationRequest"
        override val fhirName = "CommunicationRequest"
        override val fhirId = "GenericCommunicationRequest"

        /**
         * Each of these getters constructs a new condition on every access, so no condition object
         * is shared between reads; the string is the field path the condition targets, with dotted
         * paths reaching into nested fields.
         */
        val SP_SUBJECT get() = ReferenceCondition("subject")
        val SP_UNFINISHED_PRACTITIONER get() = ReferenceCondition("unfinished.practitioner")

        val SP2_MESSAGESUBJECT get() = StringCondition("messageSubject")
        val SP2_UNFINISHED get() = TokenCondition("unfinished")
        val SP2_REASONCODE get() = TokenCondition("reasonCode")
        val SP2_REASONREFERENCE get() = ReferenceCondition("reasonReference")
        val SP2_SENDER get() = ReferenceCondition("sender")
        val SP2_RECIPIENT get() = ReferenceCondition("recipient")
        val SP2_PAYLOAD get() = TokenCondition("payload")
        val SP2_MEDIUM get() = TokenCondition("medium")
        val SP2_REQUESTER get() = ReferenceCondition("requester")
        val SP2_STATUS get() = TokenCondition("status")
        val SP2_REQUESTEDON get() = DateTimeCondition("requestedOn")
        val SP2_IDENTIFIER get() = TokenCondition("identifier")
        val SP2_CATEGORY get() = StringCondition("category")
        val SP2_ENCOUNTER get() = ReferenceCondition("encounter")
        val SP2_SCHEDULED get() = DateTimeCondition("scheduled")
        val SP2_REASON get() = StringCondition("reason")
        val SP2_PRIORITY get() = StringCondition("priority")

        /**
         * These build conditions for the same paths as SP2_REASONREFERENCE, SP2_MEDIUM and
         * SP2_STATUS.
         */
        val SP_REASONREFERENCE get() = ReferenceCondition("reasonReference")
        val SP_MEDIUM get() = TokenCondition("medium")
        val SP_STATUS get() = TokenCondition("status")

        /**
         * Each include string is the resource name, a colon and the reference path, matching
         * fhirName and the paths used by the conditions above.
         */
        val INCLUDE_UNFINISHED_PRACTITIONER get() = SearchInclude("CommunicationRequest:unfinished.practitioner")
        val INCLUDE_REASONREFERENCE get() = SearchInclude("CommunicationRequest:reasonReference")
        val INCLUDE_SENDER get() = SearchInclude("CommunicationRequest:sender")
        val INCLUDE_RECIPIENT get() = SearchInclude("CommunicationRequest:recipient")
        val INCLUDE_REQUESTER get() = SearchInclude("CommunicationRequest:requester")
        val INCLUDE_SUBJECT get() = SearchInclude("CommunicationRequest:subject")
    }

    /**
     * Content may be given as an attachment, an entity reference or a string; the three fields are
     * independent, nullable and default to null, as does id.
     */
    @Serializable
    data class Payload(
        override var id: String? = null,
        var contentAttachment: Attachment? = null,
        var contentReference: Reference<Entity>? = null,
        var contentString: String? = null
    ) : BasicElement
}
