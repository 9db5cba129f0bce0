/*
 * A questionnaire response for a citizen, stored as a FHIR QuestionnaireResponse under the Boform
 * profile. enrollmentDate, status and subject are required, and the other fields default to null.
 * Answers form a tree: a Group holds subgroups and questions, each question holds answers, and
 * each answer can hold further groups, so nesting has no fixed depth.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.dstu2.QuestionnaireResponseStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The BoformQuestionnaireResponse profile, a FHIR QuestionnaireResponse. Its fields, their types
 * and which of them are required follow BoformQuestionnaireResponseMapper, which reads and writes
 * them.
 */
@Serializable
data class BoformQuestionnaireResponse(
    override var id: Id = Id.create(fhirName),
    var enrollmentDate: LocalDateTime,
    var status: QuestionnaireResponseStatusEnum,
    var subject: Reference<CuraCitizen>,
    var boformType: Coding? = null,
    var group: Group? = null,
    var identifier: Identifier? = null,
    var printingDate: LocalDateTime? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Unlike getReference() in the core entities this is a property, but its getter still builds a
     * new Reference from the current id on each read.
     */
    val reference: Reference<BoformQuestionnaireResponse> get() = Reference(id)

    /**
     * Recursive through group, so groups can nest directly. linkId is the FHIR key that ties a
     * group to its questionnaire item.
     */
    @Serializable
    data class Group(
        override var id: String? = null,
        var group: List<Group>? = null,
        var linkId: String? = null,
        var question: List<GroupQuestion>? = null
    ) : BasicElement

    /**
     * Nothing here enforces a single value: valueBoolean, valueInteger and valueString can all be
     * null or all be set. group nests further groups under the answer.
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
     * answer is a list, so one question can carry several answers, or none when it is null.
     */
    @Serializable
    data class GroupQuestion(
        override var id: String? = null,
        var answer: List<GroupQuestionAnswer>? = null,
        var linkId: String? = null,
        var text: String? = null
    ) : BasicElement

    /**
     * fhirName QuestionnaireResponse is the resource type, and fhirId names the Boform profile.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/BoformQuestionnaireResponse"
        override val fhirName = "QuestionnaireResponse"
        override val fhirId = "BoformQuestionnaireResponse"
    }
}
