/*
 * Describes one assessment in a table, with a preformatted time string and its primary situation;
 * unlike the overview row, its id is required.
 */
package com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import java.io.Serializable

data class RiskBehaviourAssessmentTableAssessmentDTO(
    val id: Id,
    val citizenId: Id,
    val assessmentTimeDisplay: String,
    val primarySituation: RiskBehaviourAssessmentPrimarySituationDTO
) : Serializable
