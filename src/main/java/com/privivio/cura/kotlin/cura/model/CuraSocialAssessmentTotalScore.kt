/*
 * Records a total score from a social assessment as an observation. Asserted date, observation
 * code, score, status and citizen subject are required, while previousScore and unfinished are
 * optional. Both code and score use value-set types rather than a free CodeableConcept, so only
 * values those types can represent can be stored.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.ObservationCodeValueSet
import com.privivio.cura.kotlin.valuesets.SocialAssessmentTotalScoreValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.ObservationStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The CuraSocialAssessmentTotalScore profile, a FHIR Observation. Its fields, their types and
 * which of them are required follow CuraSocialAssessmentTotalScoreMapper, which reads and writes
 * them.
 */
@Serializable
data class CuraSocialAssessmentTotalScore(
    override var id: Id = Id.create(fhirName),
    var assertedDate: LocalDateTime,
    var code: ObservationCodeValueSet,
    var score: SocialAssessmentTotalScoreValueSet,
    var status: ObservationStatusEnum,
    var subject: Reference<CuraCitizen>,
    var previousScore: PreviousScore? = null,
    var unfinished: Unfinished? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Built from the current id each time it is read, and not serialized.
     */
    val reference: Reference<CuraSocialAssessmentTotalScore> get() = Reference(id)

    /**
     * fhirName "Observation" feeds the default id, and fhirProfile and fhirId name the score
     * profile.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraSocialAssessmentTotalScore"
        override val fhirName = "Observation"
        override val fhirId = "CuraSocialAssessmentTotalScore"
    }
}
