/*
 * Groups table assessments under one preformatted date label, so a table can list assessments per
 * date.
 */
package com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto

import java.io.Serializable

data class RiskBehaviourAssessmentTableGroupDTO(
    val assessmentDateDisplay: String,
    val assessments: List<RiskBehaviourAssessmentTableAssessmentDTO>
) : Serializable
