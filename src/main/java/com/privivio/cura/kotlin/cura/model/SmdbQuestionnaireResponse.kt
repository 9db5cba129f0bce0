/*
 * Models a questionnaire response as a serializable entity that carries a status, a type, optional
 * author and authored time, and a tree of answered groups. It can point to the initial and
 * previous responses in a chain, and to the citizen it concerns. The patient-aware accessors read
 * and write that citizen link through `subject`. The companion supplies the FHIR profile, name and
 * id, plus builders for search conditions and includes. The nested Group, GroupQuestion and
 * GroupQuestionAnswer types form a recursive tree: groups hold subgroups and questions, questions
 * hold answers, and answers can hold further groups.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.IdReference
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.basictypes.types.idReference
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.PatientAware
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.valuesets.SmdbQuestionnaireType
import com.privivio.cura.kotlin.valuesets.dstu2.QuestionnaireResponseStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

@Serializable
data class SmdbQuestionnaireResponse(
    override var id: Id = Id.create(fhirName),
    var status: QuestionnaireResponseStatusEnum,
    var type: SmdbQuestionnaireType,
    var author: Reference<CuraPractitioner>? = null,
    var authored: LocalDateTime? = null,
    var group: Group? = null,
    var identifier: Identifier? = null,
    var initial: Reference<SmdbQuestionnaireResponse>? = null,
    var previous: Reference<SmdbQuestionnaireResponse>? = null,
    var subject: Reference<CuraCitizen>? = null,
    override var meta: MetaInformation? = null
) : CuraEntity, PatientAware {

    /**
     * The getter builds a new Reference from the current `id` on every access, so it follows any
     * later reassignment of `id`.
     */
    val reference get() = Reference<SmdbQuestionnaireResponse>(id)

    /**
     * Yields null when there is no subject or the subject's id is null.
     */
    override fun getPatientIdReference(): IdReference? = subject?.id?.idReference

    /**
     * A null id clears the subject; any other id replaces `subject` with a fresh Reference built
     * from it.
     */
    override fun setPatientIdReference(id: Id?) {
        subject = if (id != null) {
            Reference(id)
        } else {
            null
        }
    }

    companion object : EntityCompanion {


        override val fhirProfile = "http://curafhir.dk/p/SmdbQuestionnaireResponse"

        override val fhirName = "QuestionnaireResponse"

        override val fhirId = "SmdbQuestionnaireResponse"

        /**
         * Each getter returns a newly constructed condition on every access, naming the search
         * parameter by its string.
         */
        val SP_SUBJECT get() = ReferenceCondition("subject")

        val SP_PREVIOUS get() = ReferenceCondition("previous")

        val SP2_TYPE get() = TokenCondition("type")

        val SP2_INITIAL get() = ReferenceCondition("initial")

        val SP2_IDENTIFIER get() = TokenCondition("identifier")

        val SP2_STATUS get() = TokenCondition("status")

        val SP2_AUTHOR get() = ReferenceCondition("author")

        val SP2_AUTHORED get() = DateTimeCondition("authored")

        val SP2_GROUP get() = TokenCondition("group")

        val SP2_QUESTIONNAIRE get() = ReferenceCondition("questionnaire")

        val SP2_SOURCE get() = ReferenceCondition("source")

        val SP2_ENCOUNTER get() = ReferenceCondition("encounter")

        /**
         * Include values use the form "resource:parameter", with the resource part matching
         * `fhirName`.
         */
        val INCLUDE_PREVIOUS get() = SearchInclude("QuestionnaireResponse:previous")

        val INCLUDE_INITIAL get() = SearchInclude("QuestionnaireResponse:initial")

        val INCLUDE_SUBJECT get() = SearchInclude("QuestionnaireResponse:subject")

        val INCLUDE_AUTHOR get() = SearchInclude("QuestionnaireResponse:author")

        /**
         * Overrides only to delegate to the EntityCompanion default.
         */
        override fun createId(id: String): Id = super.createId(id)

    }

    /**
     * Groups nest both directly through `group` and indirectly through answers, so the tree can
     * have any depth.
     */
    @Serializable
    data class Group(

        override var id: String? = null,
        var group: List<Group>? = null,

        var linkId: String? = null,

        var question: List<GroupQuestion>? = null

    ) : BasicElement

    @Serializable
    data class GroupQuestion(
        override var id: String? = null,
        var answer: List<GroupQuestionAnswer>? = null,
        var linkId: String? = null,
        var text: String? = null
    ) : BasicElement

    /**
     * Several value fields exist side by side, and the type does not limit how many of them are
     * set at once.
     */
    @Serializable
    data class GroupQuestionAnswer(

        override var id: String? = null,

        var group: List<Group>? = null,

        var valueBoolean: Boolean? = null,

        var valueInteger: Int? = null,

        var valueString: String? = null

    ) : BasicElement

}
