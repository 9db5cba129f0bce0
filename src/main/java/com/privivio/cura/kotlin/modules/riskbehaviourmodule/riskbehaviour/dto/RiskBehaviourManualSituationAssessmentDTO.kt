/*
 * Binds a situation's text to the assessment made for it; neither value may be null.
 */
package com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto

import java.io.Serializable

data class RiskBehaviourManualSituationAssessmentDTO(
    val situation: String,
    val situationAssessment: RiskBehaviourSituationAssessmentDTO
) : Serializable
