/*
 * Models a use-of-force questionnaire as a serializable, mutable data class stored under the
 * QuestionnaireResponse resource type. The companion object supplies the type's profile and names,
 * plus getters that build search conditions and include descriptors for querying these records.
 * The nested Group, GroupQuestion and GroupQuestionAnswer classes form a recursive tree holding
 * the questionnaire's answers. The record is linked to a citizen through subject, which the
 * PatientAware methods read and replace.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.IdReference
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.basictypes.types.idReference
import com.privivio.cura.kotlin.core.model.Attachment
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.core.model.CuraTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.PatientAware
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.CodeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.StringCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.UriCondition
import com.privivio.cura.kotlin.valuesets.dstu2.QuestionnaireResponseStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * Properties without defaults must be supplied at construction, while the nullable ones start as
 * null. The default id is created from the companion's fhirName, so a record built without an id
 * gets one made from "QuestionnaireResponse".
 */
@Serializable
public data class UseOfForceQuestionnaire(
    override var id: Id = Id.create(fhirName),
    var author: Reference<CuraPractitioner>,
    var historyOfStatusChanges: List<HistoryOfStatusChanges>,
    var lastUpdater: Reference<CuraPractitioner>,
    var organization: Reference<CuraOrganization>,
    var startDate: LocalDateTime,
    var status: QuestionnaireResponseStatusEnum,
    var type: String,
    var useOfForceStatus: String,
    var attachment: List<Attachment>? = null,
    var endDate: LocalDateTime? = null,
    var group: Group? = null,
    var identifier: Identifier? = null,
    var previous: Reference<com.privivio.cura.kotlin.cura.model.UseOfForceQuestionnaire>? = null,
    var statusComment: String? = null,
    var subject: Reference<CuraCitizen>? = null,
    override var meta: MetaInformation? = null
) : PatientAware, CuraEntity {

    /**
     * Returns exactly what the inherited implementation computes; nothing here changes the value.
     */
    override val clientCreateOrServerCreateTimestamp: CuraTimestamp?
        get() = super.clientCreateOrServerCreateTimestamp

    override val clientUpdateOrServerUpdatedTimestamp: CuraTimestamp?
        get() = super.clientUpdateOrServerUpdatedTimestamp

    /**
     * Because this is the companion, its fhirName can be used in the constructor's default for id.
     * Every condition and include below is a getter, so each access builds a new object instead of
     * sharing a stored one.
     */
    public companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/p/UseOfForceQuestionnaire"
        /**
         * This same resource type name appears as the prefix of every INCLUDE string below.
         */
        override val fhirName: String = "QuestionnaireResponse"
        override val fhirId: String = "UseOfForceQuestionnaire"

        /**
         * Each condition wraps only a search parameter name; the condition class decides the kind
         * of comparison, such as a date range for DateTimeCondition or a plain string for
         * StringCondition.
         */
        public val SP_ENDDATE: DateTimeCondition
            get() = DateTimeCondition("endDate")
        public val SP_ORGANIZATION: ReferenceCondition
            get() = ReferenceCondition("organization")
        public val SP_SUBJECT: ReferenceCondition
            get() = ReferenceCondition("subject")
        public val SP_TYPE: StringCondition
            get() = StringCondition("type")
        public val SP_STARTDATE: DateTimeCondition
            get() = DateTimeCondition("startDate")
        public val SP_USEOFFORCESTATUS: StringCondition
            get() = StringCondition("useOfForceStatus")
        public val SP_PREVIOUS: ReferenceCondition
            get() = ReferenceCondition("previous")

        public val SP2_LASTUPDATER: ReferenceCondition
            get() = ReferenceCondition("lastUpdater")
        public val SP2_STATUSCOMMENT: StringCondition
            get() = StringCondition("statusComment")
        public val SP2_ATTACHMENT: TokenCondition
            get() = TokenCondition("attachment")
        public val SP2_HISTORYOFSTATUSCHANGES: TokenCondition
            get() = TokenCondition("historyOfStatusChanges")
        public val SP2_IDENTIFIER: TokenCondition
            get() = TokenCondition("identifier")
        public val SP2_STATUS: TokenCondition
            get() = TokenCondition("status")
        public val SP2_AUTHOR: ReferenceCondition
            get() = ReferenceCondition("author")
        public val SP2_GROUP: TokenCondition
            get() = TokenCondition("group")
        public val SP2_QUESTIONNAIRE: ReferenceCondition
            get() = ReferenceCondition("questionnaire")
        public val SP2_AUTHORED: DateTimeCondition
            get() = DateTimeCondition("authored")
        public val SP2_SOURCE: ReferenceCondition
            get() = ReferenceCondition("source")
        public val SP2_ENCOUNTER: ReferenceCondition
            get() = ReferenceCondition("encounter")
        /**
         * Dotted names address a field inside each attachment element; for example,
         * "attachment.url" matches on the url of any attached item rather than on the list itself.
         */
        public val SP_ATTACHMENT_URL: UriCondition
            get() = UriCondition("attachment.url")
        public val SP_ATTACHMENT_CONTENTTYPE: CodeCondition
            get() = CodeCondition("attachment.contentType")
        public val SP_ATTACHMENT_CREATION: DateTimeCondition
            get() = DateTimeCondition("attachment.creation")

        /**
         * Include strings take the form resource type, colon, path. The historyOfStatusChanges
         * variant follows the author reference inside each status-change entry rather than a
         * top-level property.
         */
        public val INCLUDE_LASTUPDATER: SearchInclude
            get() = SearchInclude("QuestionnaireResponse:lastUpdater")
        public val INCLUDE_ORGANIZATION: SearchInclude
            get() = SearchInclude("QuestionnaireResponse:organization")
        public val INCLUDE_PREVIOUS: SearchInclude
            get() = SearchInclude("QuestionnaireResponse:previous")
        public val INCLUDE_HISTORYOFSTATUSCHANGES_AUTHOR: SearchInclude
            get() = SearchInclude("QuestionnaireResponse:historyOfStatusChanges.author")
        public val INCLUDE_SUBJECT: SearchInclude
            get() = SearchInclude("QuestionnaireResponse:subject")
        public val INCLUDE_AUTHOR: SearchInclude
            get() = SearchInclude("QuestionnaireResponse:author")
    }

    /**
     * Groups nest recursively, since a group may hold sub-groups and questions, and an answer may
     * hold groups again, so the tree has no fixed depth. Every field defaults to null, which makes
     * an empty Group() valid. Its id is a plain String, unlike the record's Id.
     */
    @Serializable
    public data class Group(
        override var id: String? = null,
        public var group: List<Group>? = null,
        public var linkId: String? = null,
        public var question: List<GroupQuestion>? = null
    ) : BasicElement

    @Serializable
    public data class GroupQuestion(
        override var id: String? = null,
        public var answer: List<GroupQuestionAnswer>? = null,
        public var linkId: String? = null,
        public var text: String? = null
    ) : BasicElement

    /**
     * The three value fields are independent nullable properties, and nothing in this class limits
     * an answer to one of them. It is left to callers to decide which field applies to a given
     * question.
     */
    @Serializable
    public data class GroupQuestionAnswer(
        override var id: String? = null,
        public var group: List<Group>? = null,
        public var valueBoolean: Boolean? = null,
        public var valueInteger: Int? = null,
        public var valueString: String? = null
    ) : BasicElement

    /**
     * Yields null when subject is null or when its id is null; otherwise the id is turned into an
     * IdReference.
     */
    override fun getPatientIdReference(): IdReference? = subject?.id?.idReference

    /**
     * A null id removes the subject entirely rather than keeping a Reference with no id. A
     * non-null id replaces the whole subject with a new Reference, so any other data on the
     * previous reference is dropped.
     */
    override fun setPatientIdReference(id: Id?) {
        subject = if (id != null) Reference(id) else null
    }

    /**
     * The reference is built on each call from the id held at that moment.
     */
    public fun getReference(): Reference<UseOfForceQuestionnaire> = Reference(id)
}
