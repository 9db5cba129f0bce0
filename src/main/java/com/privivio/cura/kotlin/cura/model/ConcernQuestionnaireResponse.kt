/*
 * Holds a serializable questionnaire response for a citizen, written by a practitioner, with its
 * answers stored as a nested tree. The tree runs Group, then GroupQuestion, then
 * GroupQuestionAnswer, and an answer can hold further groups, so nesting has no fixed depth. The
 * companion object supplies the FHIR profile and name, which the default id uses, plus search
 * conditions and includes for querying stored responses.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.core.model.CuraTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.StringCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.valuesets.dstu2.QuestionnaireResponseStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The default id is made by calling Id.create with the companion's fhirName,
 * "QuestionnaireResponse", so each instance built without an id gets a new one.
 */
@Serializable
data class ConcernQuestionnaireResponse(
    override var id: Id = Id.create(fhirName),
    var author: Reference<CuraPractitioner>,
    var reportId: String,
    var status: QuestionnaireResponseStatusEnum,
    var subject: Reference<CuraCitizen>,
    var authored: LocalDateTime? = null,
    var group: Group? = null,
    var identifier: Identifier? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {
    /**
     * A group can hold child groups and questions, and both lists may be null rather than empty.
     */
    @Serializable
    data class Group(
        override var id: String? = null,
        var group: List<Group>? = null,
        var linkId: String? = null,
        var question: List<GroupQuestion>? = null
    ) : BasicElement

    /**
     * Answers are a list, so a single question can carry several answers or none.
     */
    @Serializable
    data class GroupQuestion(
        override var id: String? = null,
        var answer: List<GroupQuestionAnswer>? = null,
        var linkId: String? = null,
        var text: String? = null
    ) : BasicElement

    /**
     * Each answer has three typed value fields, which are independent nullable fields, plus
     * optional subgroups that continue the tree below this answer.
     */
    @Serializable
    data class GroupQuestionAnswer(
        override var id: String? = null,
        var group: List<Group>? = null,
        var valueBoolean: Boolean? = null,
        var valueInteger: Int? = null,
        var valueString: String? = null
    ) : BasicElement


    /**
     * Both timestamp overrides just return the CuraEntity default implementation.
     */
    override val clientCreateOrServerCreateTimestamp: CuraTimestamp?
        get() = super.clientCreateOrServerCreateTimestamp

    override val clientUpdateOrServerUpdatedTimestamp: CuraTimestamp?
        get() = super.clientUpdateOrServerUpdatedTimestamp

    /**
     * A new Reference is built from the current id on each read, so it follows later changes to
     * the mutable id.
     */
    val reference: Reference<ConcernQuestionnaireResponse>
        get() = Reference(id)

    /**
     * Each condition and include below is a getter, so every access creates a new object from its
     * parameter name.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/ConcernQuestionnaireResponse"
        override val fhirName = "QuestionnaireResponse"
        override val fhirId = "ConcernQuestionnaireResponse"

        val SP_SUBJECT: ReferenceCondition get() = ReferenceCondition("subject")
        val SP2_REPORTID: StringCondition get() = StringCondition("reportId")

        val SP2_IDENTIFIER: TokenCondition get() = TokenCondition("identifier")
        val SP2_STATUS: TokenCondition get() = TokenCondition("status")
        val SP2_AUTHOR: ReferenceCondition get() = ReferenceCondition("author")
        val SP2_AUTHORED: DateTimeCondition get() = DateTimeCondition("authored")
        val SP2_GROUP: TokenCondition get() = TokenCondition("group")
        val SP2_QUESTIONNAIRE: ReferenceCondition get() = ReferenceCondition("questionnaire")
        val SP2_SOURCE: ReferenceCondition get() = ReferenceCondition("source")
        val SP2_ENCOUNTER: ReferenceCondition get() = ReferenceCondition("encounter")

        // Include paths take the form "QuestionnaireResponse:subject", which matches fhirName
        // followed by the reference field.
        val INCLUDE_SUBJECT: SearchInclude get() = SearchInclude("QuestionnaireResponse:subject")
        val INCLUDE_AUTHOR: SearchInclude get() = SearchInclude("QuestionnaireResponse:author")
    }
}
