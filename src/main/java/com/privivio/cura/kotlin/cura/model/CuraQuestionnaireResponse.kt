package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.valuesets.dstu2.QuestionnaireResponseStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * Questionnaire Responses
 *
 * A structured set of questions and their answers. The questions are ordered and grouped
 * into coherent subsets, corresponding to the structure of the grouping of the underlying
 * questions.
 */
@Serializable
data class CuraQuestionnaireResponse(

    override var id: Id = Id.create(fhirName),

    /**
     * The status of the questionnaire response.
     */
    var status: QuestionnaireResponseStatusEnum,

    /**
     * The author of the questionnaire response.
     */
    var author: Reference<out Entity>? = null,

    /**
     * The date and/or time that this version of the questionnaire response was authored.
     */
    var authored: LocalDateTime? = null,

    /**
     * A group of related questions within the questionnaire response.
     */
    var group: Group? = null,

    /**
     * A business identifier assigned to a particular completed (or partially completed)
     * questionnaire.
     */
    var identifier: Identifier? = null,

    /**
     * The Questionnaire that defines and organizes the questions for which answers are being
     * provided.
     */
    var questionnaire: Reference<com.privivio.cura.kotlin.core.model.Questionnaire>? = null,

    /**
     * The source of the questionnaire response.
     */
    var source: Reference<out Entity>? = null,

    /**
     * The subject of the questionnaire response.
     */
    var subject: Reference<CuraCitizen>? = null,

    override var meta: MetaInformation? = null,
) : CuraEntity {

    /**
     * A group of related questions within the questionnaire response.
     */
    @Serializable
    data class Group(

        override var id: String? = null,

        /**
         * Nested groups.
         */
        var group: List<Group>? = null,

        /**
         * The linkId matches what was specified in the questionnaire and indicates where in
         * the questionnaire hierarchy the question is sourced.
         */
        var linkId: String? = null,

        /**
         * Set of questions within this group. The order of questions within the group is relevant.
         */
        var question: List<GroupQuestion>? = null
    ) : com.privivio.cura.kotlin.basictypes.BasicElement

    /**
     * Set of questions within this group. The order of questions within the group is relevant.
     */
    @Serializable
    data class GroupQuestion(

        override var id: String? = null,

        /**
         * The respondent's answer(s) to the question.
         */
        var answer: List<GroupQuestionAnswer>? = null,

        /**
         * The linkId matches what was specified in the Questionnaire and indicates where in the
         * questionnaire hierarchy the question is sourced.
         */
        var linkId: String? = null,

        /**
         * The actual text of the question as it appears to the respondent.
         */
        var text: String? = null
    ) : com.privivio.cura.kotlin.basictypes.BasicElement

    /**
     * The respondent's answer(s) to the question.
     */
    @Serializable
    data class GroupQuestionAnswer(
        override var id: String? = null,
        var group: List<Group>? = null,
        var valueAttachment: com.privivio.cura.kotlin.core.model.Attachment? = null,
        var valueCoding: com.privivio.cura.kotlin.core.model.Coding? = null,
        var valueQuantity: com.privivio.cura.kotlin.core.model.Quantity? = null,
        var valueBoolean: Boolean? = null,
        var valueDate: kotlinx.datetime.LocalDate? = null,
        var valueDateTime: LocalDateTime? = null,
        var valueDecimal: Double? = null,
        var valueInstant: kotlin.time.Instant? = null,
        var valueInteger: Int? = null,
        var valueString: String? = null,
        var valueTime: kotlinx.datetime.LocalTime? = null,
        var valueUri: com.privivio.cura.kotlin.basictypes.types.Uri? = null
    ) : com.privivio.cura.kotlin.basictypes.BasicElement

    /**
     * Builds a fresh Reference from the current id on every read, so it follows any later change
     * to the mutable id instead of keeping the value seen at construction.
     */
    val reference: Reference<CuraQuestionnaireResponse>
        get() = Reference(id = id)

    /**
     * Supplies the FHIR profile, resource name and id used for this entity. The default id in the
     * constructor is created from fhirName, so renaming fhirName changes the kind of id every new
     * response gets.
     */
    companion object : com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion {
        // Profile URL for this resource; it is a fixed string and is not derived from fhirName or
        // fhirId.
        override val fhirProfile: String = "http://curafhir.dk/p/CuraQuestionnaireResponse"
        // Resource type name. It must match the prefix of the INCLUDE_ paths below
        // ("QuestionnaireResponse:..."); changing one without the others leaves the includes
        // pointing at a different resource type.
        override val fhirName: String = "QuestionnaireResponse"
        // Differs from fhirName: this names the Cura profile, while fhirName names the base
        // resource type, so the two must not be swapped.
        override val fhirId: String = "CuraQuestionnaireResponse"

        /**
         * The subject of the questionnaire response
         *
         * Path: QuestionnaireResponse.subject
         */
        val SP_SUBJECT: ReferenceCondition
            get() = ReferenceCondition("subject")

        /**
         * The status of the questionnaire response
         *
         * Path: QuestionnaireResponse.status
         */
        val SP_STATUS: TokenCondition
            get() = TokenCondition("status")

        /**
         * The identifier of the questionnaire response
         *
         * Path: QuestionnaireResponse.identifier
         */
        val SP2_IDENTIFIER: TokenCondition
            get() = TokenCondition("identifier")

        /**
         * The questionnaire the answers are provided for
         *
         * Path: QuestionnaireResponse.questionnaire
         */
        val SP2_QUESTIONNAIRE: ReferenceCondition
            get() = ReferenceCondition("questionnaire")

        /**
         * The author of the questionnaire response
         *
         * Path: QuestionnaireResponse.author
         */
        val SP2_AUTHOR: ReferenceCondition
            get() = ReferenceCondition("author")

        /**
         * The date the answers were gathered
         *
         * Path: QuestionnaireResponse.authored
         */
        val SP2_AUTHORED: DateTimeCondition
            get() = DateTimeCondition("authored")

        /**
         * The source of the questionnaire response
         *
         * Path: QuestionnaireResponse.source
         */
        val SP2_SOURCE: ReferenceCondition
            get() = ReferenceCondition("source")

        /**
         * A group in the questionnaire response
         */
        val SP2_GROUP: TokenCondition
            get() = TokenCondition("group")

        /**
         * The encounter the answers originate from
         */
        val SP2_ENCOUNTER: ReferenceCondition
            get() = ReferenceCondition("encounter")

        /**
         * Include the referenced questionnaire
         */
        val INCLUDE_QUESTIONNAIRE: SearchInclude
            get() = SearchInclude(
                "QuestionnaireResponse:questionnaire"
            )

        /**
         * Include the referenced citizen
         */
        val INCLUDE_SUBJECT: SearchInclude
            get() = SearchInclude(
                "QuestionnaireResponse:subject"
            )

        /**
         * Include the referenced author
         */
        val INCLUDE_AUTHOR: SearchInclude
            get() = SearchInclude(
                "QuestionnaireResponse:author"
            )

        /**
         * Include the referenced source
         */
        val INCLUDE_SOURCE: SearchInclude
            get() = SearchInclude(
                "QuestionnaireResponse:source"
            )
    }
}
