/*
 * Carries one risk behaviour assessment of a citizen against a profile as a serializable value: a
 * general situation assessment plus lists of manual and method-based ones.
 */
package com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO
import java.io.Serializable
import kotlinx.datetime.LocalDateTime

/**
 * As a data class, equality and hashing cover every field, including both assessment lists and the
 * nullable timestamps.
 */
data class RiskBehaviourAssessmentDTO(
    val id: Id?,
    val citizenId: Id,
    val profileId: Id,
    val assessmentDateTime: LocalDateTime,
    val profileValidFromDate: LocalDateTime,
    val generalAssessment: RiskBehaviourSituationAssessmentDTO,
    val manualSituationAssessments: List<RiskBehaviourManualSituationAssessmentDTO>,
    val methodTitle: String?,
    val methodSituationAssessments: List<RiskBehaviourMethodSituationAssessmentDTO>,
    val comment: String?,
    val timestamps: ClientTimestampsDTO?,
) : Serializable
