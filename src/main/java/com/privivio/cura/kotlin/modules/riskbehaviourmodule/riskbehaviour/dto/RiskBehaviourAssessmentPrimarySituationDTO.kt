/*
 * Pairs a situation's text with the color it was assessed at, as nested in the table assessment
 * DTO.
 */
package com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto

import com.privivio.cura.kotlin.valuesets.RiskBehaviourColorValueSet
import java.io.Serializable

data class RiskBehaviourAssessmentPrimarySituationDTO(
    val situation: String,
    val assessedColor: RiskBehaviourColorValueSet
) : Serializable
