/*
 * Models a serializable questionnaire entity as one root Group tree, a required status and
 * optional descriptive metadata. Group and GroupQuestion can each hold child groups, so nesting
 * can go to any depth. The companion supplies the profile, name and id strings required by
 * EntityCompanion, plus two search include arguments. The default id is built from the companion's
 * fhirName.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.valuesets.dstu2.AnswerFormatEnum
import com.privivio.cura.kotlin.valuesets.dstu2.QuestionnaireStatusEnum
import com.privivio.cura.kotlin.valuesets.dstu2.ResourceTypeEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The id default runs on each construction that omits id, while group and status have no defaults
 * and must always be given.
 */
@Serializable
data class Questionnaire(
    override var id: Id = Id.create(fhirName),
    var group: Group,
    var status: QuestionnaireStatusEnum,
    var date: LocalDateTime? = null,
    var identifier: List<Identifier>? = null,
    var publisher: String? = null,
    var subjectType: List<ResourceTypeEnum>? = null,
    var telecom: List<CuraContactPoint>? = null,
    var version: String? = null,
    override var meta: MetaInformation? = null,
) : CoreEntity {
    /**
     * Every field is nullable, so an empty Group() is valid, and the group list makes the type
     * recursive.
     */
    @Serializable
    data class Group(
        override var id : String? = null,
        var concept : List<Coding>? = null,
        var group : List<Group>? = null,
        var linkId : String? = null,
        var question : List<GroupQuestion>? = null,
        var repeats : Boolean? = null,
        var required : Boolean? = null,
        var text : String? = null,
        var title : String? = null
    ) : BasicElement

    /**
     * A question can hold its own child groups, along with inline option codings and an options
     * reference to a ValueSet.
     */
    @Serializable
    data class GroupQuestion(
        override var id : String? = null,
        var concept : List<Coding>? = null,
        var group : List<Group>? = null,
        var linkId : String? = null,
        var option : List<Coding>? = null,
        var options : Reference<ValueSet>? = null,
        var repeats : Boolean? = null,
        var required : Boolean? = null,
        var text : String? = null,
        var type : AnswerFormatEnum? = null
    ) : BasicElement

    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/Questionnaire"
        override val fhirName = "Questionnaire"
        override val fhirId = "Questionnaire"

        /**
         * Each read of these getters builds a new SearchInclude from a fixed path string.
         */
        val INCLUDE_GROUP_QUESTION_OPTIONS: SearchInclude
            get() = SearchInclude("Questionnaire:group:question.options")
        val INCLUDE_GROUP_OPTIONS: SearchInclude
            get() = SearchInclude("Questionnaire:group.options")
    }

    /**
     * Computed on every read from the current id, so reassigning id changes later references but
     * not ones already taken.
     */
    val reference: Reference<Questionnaire>
        get() = Reference(id)
}
